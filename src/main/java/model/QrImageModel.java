package model;

/**
 * One stored generated code: its row id and the base64 PNG text.
 */
public class QrImageModel {
    public int qrId;
    public String base64;
}
