/*
 * The HTTP client's name lookup: the system resolver.
 */
package adapters;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/**
 * The kind value is kept as given; lookups ignore it, and every service built from this class
 * resolves names the same way.
 */
public final class DnsProvider implements Dns {
    public final int kind;

    public DnsProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        // OkHttp's system resolver returns the addresses the platform finds for the host and
        // throws UnknownHostException when it finds none.
        return Dns.SYSTEM.lookup(hostname);
    }
}
