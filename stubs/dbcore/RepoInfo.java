package dbcore;

import java.util.Objects;

/** Stand-in for the Realtime Database's address: host, namespace (the host's first label) and scheme. */
public final class RepoInfo {
    public final String host;
    public final String namespace;
    public final boolean secure;

    public RepoInfo(String host, boolean secure) {
        this.host = host;
        int dot = host.indexOf('.');
        this.namespace = dot < 0 ? host : host.substring(0, dot);
        this.secure = secure;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RepoInfo)) {
            return false;
        }
        RepoInfo info = (RepoInfo) other;
        return host.equals(info.host) && secure == info.secure;
    }

    @Override
    public int hashCode() {
        return Objects.hash(host, secure);
    }
}
