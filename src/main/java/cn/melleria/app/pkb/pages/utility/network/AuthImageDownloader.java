/*
 * Supplies Universal Image Loader with network streams for image URIs, opening them through
 * HttpURLConnection with the downloader's connect and read timeouts. For HTTPS connections it
 * installs a socket factory taken from an SSLContext built in the constructor, together with a
 * hostname verifier that defers to the platform default. The stream is wrapped in a
 * BufferedInputStream sized by the base class's BUFFER_SIZE.
 */
package cn.melleria.app.pkb.pages.utility.network;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * An image loader tool for authentication
 *
 */

public class AuthImageDownloader extends BaseImageDownloader {

	/**
	 * Built once per downloader in either constructor and shared by every HTTPS connection it
	 * opens.
	 */
	private SSLSocketFactory mSSLSocketFactory;

	public AuthImageDownloader(Context context) {
		super(context);
		mSSLSocketFactory = sslContextForTrustedCertificates()
				.getSocketFactory();
	}

	public AuthImageDownloader(Context context, int connectTimeout,
			int readTimeout) {
		super(context, connectTimeout, readTimeout);
		mSSLSocketFactory = sslContextForTrustedCertificates()
				.getSocketFactory();
	}

	/**
	 * This verifier delegates to the platform default hostname check.
	 */
	final HostnameVerifier DEFAULT_HOSTNAME_VERIFIER = new HostnameVerifier() {
		public boolean verify(String hostname, SSLSession session) {
			return HttpsURLConnection.getDefaultHostnameVerifier().verify(
					hostname, session);
		}
	};

	@Override
	protected InputStream getStreamFromNetwork(String imageUri, Object extra)
			throws IOException {
		URL url = null;

		try{
			url = new URL(imageUri);
		}catch (MalformedURLException e) {
			// A malformed URI is rethrown unchanged, so callers see it as an IOException.
			throw e;
		}
		// The cast requires an http or https URI; for any other scheme the connection is not an
		// HttpURLConnection.
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(connectTimeout);
		conn.setReadTimeout(readTimeout);

		if (conn instanceof HttpsURLConnection) {
			((HttpsURLConnection) conn).setSSLSocketFactory(mSSLSocketFactory);
			((HttpsURLConnection) conn).setHostnameVerifier(DEFAULT_HOSTNAME_VERIFIER);
		}

		return new BufferedInputStream(conn.getInputStream(),BUFFER_SIZE);
	}

	/**
	 * The SSL context is initialized with null key managers, trust managers and random source, so
	 * the provider's defaults apply; the method returns null only when getInstance itself throws.
	 */
	public SSLContext sslContextForTrustedCertificates() {
		SSLContext result = null;
		try {
			SSLContext sc = SSLContext.getInstance("SSL");
			// the context is returned even if init fails
			result = sc;
			sc.init(null, null, null);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (KeyManagementException e) {
			e.printStackTrace();
		} catch (Throwable e) {
		}
		return result;
	}
}
