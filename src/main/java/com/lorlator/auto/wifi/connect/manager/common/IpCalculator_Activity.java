/*
 * Computes an IPv4 subnet from a typed address and a prefix length picked in one of two linked
 * spinners (prefix length and subnet mask). It shows the address range, usable host count,
 * wildcard mask, and the address and netmask in dotted binary. calculate packs the typed octets
 * into an int, derives the masks from the prefix, and records the input in ipAddress and cidrBits.
 * onStop calls it without display so those two fields are current before they go to the activity's
 * preferences, and onCreate reads them back. Both spinners map prefix length n to position n − 1,
 * and onActivityResult can load an address and prefix returned by another activity.
 */
package com.lorlator.auto.wifi.connect.manager.common;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlator.auto.wifi.connect.R;

import app.listeners.IpCalculatorClickListener;
import app.listeners.IpCalculatorItemListener;

public class IpCalculator_Activity extends AppCompatActivity {
    public LinearLayout calculateLayout;
    public AutoCompleteTextView ipInput;
    /**
     * Self reference handed to each listener object built in onCreate.
     */
    public IpCalculator_Activity activity;
    /**
     * ipAddress and cidrBits are the shared state: calculate and onActivityResult write them,
     * restoreSavedIp pushes them into the views, and onStop persists them.
     */
    public String ipAddress;
    public int cidrBits;
    public LinearLayout resetLayout;
    /**
     * Column order matters: onActivityResult reads ip by index 1 and bits by index 2.
     */
    public static final String[] projection = new String[]{"_id", "ip", "bits"};
    public static String formatIp(int addr) {
        return String.format("%d.%d.%d.%d", Integer.valueOf((addr & 0xff000000) >> 24 & 0xff), Integer.valueOf((16711680 & addr) >> 16), Integer.valueOf((65280 & addr) >> 8), Integer.valueOf(addr & 255));
    }

    /**
     * Renders all 32 bits as four dot-separated octets, so 5 becomes
     * 00000000.00000000.00000000.00000101 (35 characters).
     */
    public static String toDottedBinary(int nPart1) {
        try {
            String sBinary = Integer.toBinaryString(nPart1);
            try {
                int nPartLen = sBinary.length();
                // toBinaryString drops leading zeros for non-negative values, so they are padded
                // back to 32 digits; a negative value already has 32 digits and skips the loop.
                if (nPartLen < 32) {
                    for (int n = 0; n < 32 - nPartLen; n++) {
                        try {
                            sBinary = "0" + sBinary;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return sBinary;
                        }
                    }
                }
                // The fixed offsets rely on the padding above leaving exactly 32 characters.
                return sBinary.substring(0, 8) + "." + sBinary.substring(8, 16) + "." + sBinary.substring(16, 24) + "." + sBinary.substring(24, 32);
            } catch (Exception e2) {
                e2.printStackTrace();
                return sBinary;
            }
        } catch (Exception e3) {
            e3.printStackTrace();
            return null;
        }
    }

    /**
     * Returns false without changing any state when the input text or the spinner selection is
     * null, otherwise true. With showResults false nothing on screen changes, which lets onStop
     * use it only to refresh ipAddress and cidrBits.
     */
    public final boolean calculate(boolean showResults) {
        try {
            TextView addressRange = (TextView) findViewById(R.id.address_range);
            TextView maxAddresses = (TextView) findViewById(R.id.maximum_addresses);
            TextView wildcard = (TextView) findViewById(R.id.wildcard);
            TextView binaryNetwork = (TextView) findViewById(R.id.ip_binary_network);
            TextView binaryHost = (TextView) findViewById(R.id.ip_binary_host);
            TextView binaryNetmask = (TextView) findViewById(R.id.ip_binary_netmask);
            Spinner cidr = (Spinner) findViewById(R.id.bitlength);
            Spinner subnet = (Spinner) findViewById(R.id.subnetmask);
            Editable text = ipInput.getText();
            if (text == null) {
                return false;
            }
            String ip = text.toString();
            int address;
            if (!ip.equals("")) {
                try {
                    // Each part is shifted in as the next lower octet. A non-numeric part counts
                    // as 0, and with the split limit of 4 extra dots stay in the last part, so
                    // "1.2.3.4.5" leaves "4.5", which fails to parse and gives 1.2.3.0.
                    String[] parts = ip.split("\\.", 4);
                    address = 0;
                    for (String part : parts) {
                        int octet;
                        try {
                            octet = Integer.parseInt(part);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            octet = 0;
                        }
                        address = address << 8 | octet;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    address = 0;
                }
            } else {
                address = 0;
            }
            String selectedBits = (String) cidr.getSelectedItem();
            if (selectedBits == null) {
                return false;
            }
            // entries look like "/24"
            int bits = Integer.parseInt(selectedBits.substring(1));
            int hostCount = 1 << 32 - bits;
            int hostMask = hostCount - 1;
            int netmask = ~hostMask;
            int network = address & netmask;
            String firstAddress = formatIp(network);
            String lastAddress = formatIp(network | hostMask);
            // Removes the network and broadcast addresses, so /24 shows 254, while /31 (2 − 2) and
            // /32 (hostMask 0) show 0. For /1, 1 << 31 is Integer.MIN_VALUE, and subtracting 2
            // wraps to 2147483646, which equals 2^31 − 2.
            if (hostMask > 0) {
                hostCount -= 2;
            } else {
                hostCount = 0;
            }
            String wildcardText = formatIp(hostMask);
            String addressBinary = toDottedBinary(address);
            String netmaskBinary = toDottedBinary(netmask);
            // Reached only after the prefix parsed, so an exception earlier keeps the previous
            // ipAddress and cidrBits.
            ipAddress = ip;
            cidrBits = bits;
            if (showResults) {
                addressRange.setText(firstAddress + " - " + lastAddress);
                maxAddresses.setText(String.valueOf(hostCount));
                wildcard.setText(wildcardText);
                // skip over the dots between octets of the binary string
                if (bits >= 24) {
                    bits += 3;
                } else if (bits >= 16) {
                    bits += 2;
                } else if (bits >= 8) {
                    bits++;
                }
                // For /26 the cut falls at 29, so the network part is three full octets, their
                // dots and two bits. At exactly 8, 16 or 24 the dot after the boundary ends the
                // network part and the host part starts on a digit.
                String networkPart = addressBinary.substring(0, bits);
                String hostPart = addressBinary.substring(bits);
                binaryNetwork.setText(networkPart);
                binaryHost.setText(hostPart);
                binaryNetmask.setText(netmaskBinary);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception returns showResults, so a displaying call reports true even when it
            // failed and onStop's silent call reports false.
            return showResults;
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 1 returns the address as the "IP" extra. Request 0 returns a
        // content URI whose first row holds ip and bits.
        if (requestCode != 0) {
            if (requestCode != 1 || resultCode != RESULT_OK) {
                return;
            }
            // Only the input text changes here; results are not recalculated.
            ipAddress = intent.getStringExtra("IP");
            ipInput.setText(ipAddress);
        } else if (resultCode == RESULT_OK) {
            try {
                Uri uri = intent.getData();
                if (uri != null) {
                    Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                    if (cursor != null) {
                        // Only the first row is read.
                        cursor.moveToFirst();
                        ipAddress = cursor.getString(1);
                        cidrBits = cursor.getInt(2);
                        cursor.close();
                        // The loaded pair goes into the input and prefix spinner first because
                        // calculate reads the views, not the fields.
                        restoreSavedIp();
                        calculate(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies ipAddress into the input and selects cidrBits − 1 in the prefix spinner; the subnet
     * spinner is not moved here.
     */
    public final void restoreSavedIp() {
        try {
            ipInput.setText(ipAddress);
            ((Spinner) findViewById(R.id.bitlength)).setSelection(cidrBits - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ip_calculator_activity);
        activity = IpCalculator_Activity.this;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        params.addRule(12);
        ((ImageView) findViewById(R.id.toolbar_img)).setOnClickListener(new IpCalculatorClickListener(activity,0));
        ipInput = findViewById(R.id.ipaddress);
        calculateLayout = findViewById(R.id.linCalculate);
        resetLayout = findViewById(R.id.linReset);

        // getPreferences is per activity and is the same store onStop writes; the defaults are an
        // empty address and /24.
        SharedPreferences settings = getPreferences(MODE_PRIVATE);
        ipAddress = settings.getString("CurrentIP", "");
        cidrBits = settings.getInt("CurrentBits", 24);
        Spinner cidr = findViewById(R.id.bitlength);
        Spinner subnet = findViewById(R.id.subnetmask);

        // Tints the spinner background with the whitetext color, keeping the drawable's shape
        // (SRC_ATOP).
        cidr.getBackground().setColorFilter(getResources().getColor(R.color.whitetext), PorterDuff.Mode.SRC_ATOP);
        ArrayAdapter<CharSequence> adapter =
                ArrayAdapter.createFromResource(activity, R.array.bitlengths, R.layout.spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        subnet.getBackground().setColorFilter(getResources().getColor(R.color.whitetext), PorterDuff.Mode.SRC_ATOP);
        ArrayAdapter<CharSequence> subnetadapter =
                ArrayAdapter.createFromResource(activity, R.array.subnets, R.layout.spinner_item);
        subnetadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        cidr.setAdapter(adapter);
        subnet.setAdapter(subnetadapter);
        // Both spinners get the same position so prefix and mask start in step.
        cidr.setSelection(cidrBits - 1);
        subnet.setSelection(cidrBits - 1);
        // An empty saved address leaves the field as the layout set it.
        if (!ipAddress.equals("")) {
            ipInput.setText(ipAddress);
        }

        Uri sDb = Uri.parse("content://cidrhistory.provider.example/history");
        // One listener class serves both spinners, and one serves the three clickable views; the
        // integer passed with the activity tells the instances apart.
        cidr.setOnItemSelectedListener(new IpCalculatorItemListener(activity,0));
        subnet.setOnItemSelectedListener(new IpCalculatorItemListener(activity,1));
        resetLayout.setOnClickListener(new IpCalculatorClickListener(activity,1));
        calculateLayout.setOnClickListener(new IpCalculatorClickListener(activity,2));

    }

    /**
     * Copies the mask spinner's position to the prefix spinner, relying on the same
     * position-for-position pairing that onCreate sets with cidrBits − 1.
     */
    public final void syncBitlengthFromSubnet() {
        try {
            ((Spinner) findViewById(R.id.bitlength)).setSelection(((Spinner) findViewById(R.id.subnetmask)).getSelectedItemPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void syncSubnetFromBitlength() {
        try {
            ((Spinner) findViewById(R.id.subnetmask)).setSelection(((Spinner) findViewById(R.id.bitlength)).getSelectedItemPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blanks only the six result views; the input, spinners and stored fields stay as they are.
     */
    public final void clearResults() {
        try {
            TextView addressRange = findViewById(R.id.address_range);
            TextView wildcard = findViewById(R.id.wildcard);
            ((TextView) findViewById(R.id.maximum_addresses)).setText("");
            addressRange.setText("");
            wildcard.setText("");
            ((TextView) findViewById(R.id.ip_binary_network)).setText("");
            ((TextView) findViewById(R.id.ip_binary_host)).setText("");
            ((TextView) findViewById(R.id.ip_binary_netmask)).setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        try {
            // Refreshes the fields from the current input first; if it returns false they keep
            // their last values. apply writes in the background.
            calculate(false);
            SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
            editor.putString("CurrentIP", ipAddress);
            editor.putInt("CurrentBits", cidrBits);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
