package F2;

import android.util.JsonWriter;

import java.io.IOException;

/** Stand-in for a Mobile Ads SDK JSON payload writer that MultiTypeDelegate's unreached role uses. */
public interface g_2 {
    void g(JsonWriter writer) throws IOException;
}
