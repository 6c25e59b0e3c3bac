// Stand-in for ksoap2-android's SoapEnvelope, which Maven Central does not serve: only the SOAP
// version constant that the app passes in.
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER11 = 110;
}
