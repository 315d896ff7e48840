/*
 * Stand-in for the old Decoder.BASE64Decoder jar (not served by any registry); hands on to
 * java.util.Base64 (the MIME decoder, which skips line breaks).
 */
package Decoder;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

    public byte[] decodeBuffer(String data) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
