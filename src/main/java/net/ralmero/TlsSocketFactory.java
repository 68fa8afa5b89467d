/*
 * Wraps another SSL socket factory so that every socket it creates passes through
 * enableTlsProtocols before it is returned. Each of the five createSocket overloads follows the
 * same steps: delegate, then restrict the protocols. The cipher-suite queries go straight to the
 * delegate. The delegate field must be assigned before any method is called.
 */
package net.ralmero;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {
	/**
	 * No constructor here sets this field, so while it is null every method throws
	 * NullPointerException.
	 */
	public SSLSocketFactory delegate;
	
	/** Restricts the enabled protocols of the given SSL socket to those of
	 *  TLS 1.2, 1.1 and 1.0 that it supports. Sockets that are not SSL
	 *  sockets, or that support none of these protocols, are left unchanged.
	 */
	public static void enableTlsProtocols(Socket socket) {
		if (socket != null && socket instanceof SSLSocket) {
			SSLSocket sslSocket = (SSLSocket) socket;
			// The array is wrapped as a list only so that contains can be used for lookups.
			List<String> supportedProtocols = Arrays.asList(sslSocket.getSupportedProtocols());
			List<String> protocols = new ArrayList<String>();
			if (supportedProtocols.contains("TLSv1.2")) {
				protocols.add("TLSv1.2");
			}
			if (supportedProtocols.contains("TLSv1.1")) {
				protocols.add("TLSv1.1");
			}
			if (supportedProtocols.contains("TLSv1")) {
				protocols.add("TLSv1");
			}
			// The list is built newest-first whatever order the socket reports. For example,
			// supported {SSLv3, TLSv1, TLSv1.2} gives {TLSv1.2, TLSv1}, which drops SSLv3. An
			// empty list leaves the socket's own defaults in place.
			if (protocols.size() > 0) {
				sslSocket.setEnabledProtocols(protocols.toArray(new String[protocols.size()]));
			}
		}
	}

	@Override
	public final Socket createSocket(Socket socket, String arg1, int arg2, boolean arg3)
			throws IOException {
		// The layering overload reuses the parameter for the returned socket and passes the host,
		// port and autoClose flag to the delegate unchanged.
		socket = delegate.createSocket(socket, arg1, arg2, arg3);
		enableTlsProtocols(socket);
		return socket;
	}
	
	@Override
	public final String[] getDefaultCipherSuites() {
		// Cipher suites are not filtered; only the protocols are restricted.
		return delegate.getDefaultCipherSuites();
	}
	
	@Override
	public final String[] getSupportedCipherSuites() {
		return delegate.getSupportedCipherSuites();
	}

	@Override
	public final Socket createSocket(String arg0, int arg1) throws IOException,
			UnknownHostException {
		Socket socket = delegate.createSocket(arg0, arg1);
		enableTlsProtocols(socket);
		return socket;
	}

	@Override
	public final Socket createSocket(String arg0, int arg1, InetAddress arg2, int arg3)
			throws IOException, UnknownHostException {
		Socket socket = delegate.createSocket(arg0, arg1, arg2, arg3);
		enableTlsProtocols(socket);
		return socket;
	}

	@Override
	public final Socket createSocket(InetAddress arg0, int arg1) throws IOException {
		Socket socket = delegate.createSocket(arg0, arg1);
		enableTlsProtocols(socket);
		return socket;
	}

	@Override
	public final Socket createSocket(InetAddress arg0, int arg1, InetAddress arg2, int arg3)
			throws IOException {
		Socket socket = delegate.createSocket(arg0, arg1, arg2, arg3);
		enableTlsProtocols(socket);
		return socket;
	}
	
}
