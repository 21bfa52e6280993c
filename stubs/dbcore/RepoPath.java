package dbcore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for a Realtime Database path: its segments ("a/b" and "/a/b/" alike). */
public final class RepoPath {
    public final List<String> segments;

    public RepoPath(String path) {
        List<String> list = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                list.add(segment);
            }
        }
        this.segments = Collections.unmodifiableList(list);
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    /** The last segment, or null at the root. */
    public String getKey() {
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RepoPath && segments.equals(((RepoPath) other).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", segments);
    }
}
