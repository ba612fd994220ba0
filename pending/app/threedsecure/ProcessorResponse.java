/*
 * Parses a JSON response body into a type, a processor transaction id and optional extended data,
 * turning any parse failure into an unchecked throw.
 */
package app.threedsecure;

import java.io.Serializable;

import org.json.JSONObject;

public final class ProcessorResponse implements Serializable
{
    public ProcessorResponse(String body) {

        try {
            JSONObject res = new JSONObject(body);
            type = res.optString("Type", "");
            processorTransactionId = res.optString("ProcessorTransactionId", "");

            String extData = res.optString("ExtendedData", "");
            // ExtendedData is built only for a non-empty value, so it stays null when the key is
            // missing or empty.
            if (extData != null && !extData.isEmpty()) {
                extendedData = new ExtendedData(extData);
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw only tells the compiler the constructor ends here,
            // and the original exception, such as a JSONException, propagates unwrapped.
            throw rethrow(thrown);
        }
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private String type;
    private String processorTransactionId;
    private ExtendedData extendedData;
}
