package com.lorlator.auto.wifi.connect.manager.RouterPassword;

/**
 * One row of the router password list: default login of a router model.
 */
public final class RouterInfo {
    public String brand;
    public String model;
    public String username;
    public String password;
}
