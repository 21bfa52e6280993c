package dbcore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import database.DataSnapshot;
import database.DatabaseException;

/**
 * Stand-in for a Realtime Database repo: an in-memory tree loaded, on first use, from the data file
 * that ships with the app (Java resource rtdb/NAMESPACE.json; no file: an empty tree). A listen
 * hands the value at its path to the listener on the main looper; a missing path gives an empty
 * snapshot.
 */
public final class Repo {
    public final Context context;
    public final RepoInfo repoInfo;
    public final Object connection = new PersistentConnection();
    private Map<String, Object> tree;

    public Repo(Context context, RepoInfo repoInfo) {
        this.context = context;
        this.repoInfo = repoInfo;
    }

    /**
     * Delivers one snapshot only, and the tree never changes afterward, so the listener gets no
     * later calls as it would from a live database.
     */
    public void addEventCallback(QueryRegistration registration) {
        registration.isRunning.set(true);
        RepoPath path = registration.spec.path;
        DataSnapshot snapshot = new DataSnapshot(path.getKey(), valueAt(path));
        new Handler(Looper.getMainLooper()).post(() -> registration.callback.onDataChange(snapshot));
    }

    public synchronized Object valueAt(RepoPath path) {
        if (tree == null) {
            tree = load("rtdb/" + repoInfo.namespace + ".json");
        }
        Object node = tree;
        for (String segment : path.segments) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
        }
        return node;
    }

    private static Map<String, Object> load(String name) {
        try (InputStream in = Repo.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                return new HashMap<>();
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            String json = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            return toMap((JSONObject) new JSONTokener(json).nextValue());
        } catch (IOException | JSONException | ClassCastException e) {
            throw new DatabaseException("Failed to read the database file " + name + ": " + e);
        }
    }

    /**
     * Values keep org.json's own types: an Integer for a small whole number, a JSONArray for a
     * list, JSONObject.NULL for null. Firebase would hand back Long, List and no value.
     */
    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = object.get(key);
            map.put(key, value instanceof JSONObject ? toMap((JSONObject) value) : value);
        }
        return map;
    }
}
