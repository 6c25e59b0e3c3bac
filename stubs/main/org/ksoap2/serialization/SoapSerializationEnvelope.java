// Stand-in for ksoap2-android's SoapSerializationEnvelope, which Maven Central does not serve:
// writes the request as a SOAP 1.1 envelope and reads the reply's body into SoapObjects.
package org.ksoap2.serialization;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {
	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	/** The reply's body element once a call has returned. */
	public Object bodyIn;
	/** With dotNet the parameters are written in the method's namespace, else unqualified. */
	public boolean dotNet;
	private SoapObject bodyOut;

	/** Only SOAP 1.1 is written, whatever version is given. */
	public SoapSerializationEnvelope(int version) {
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = (SoapObject) soapObject;
	}

	public String write() throws IOException {
		StringWriter text = new StringWriter();
		XmlSerializer xml = Xml.newSerializer();
		xml.setOutput(text);
		xml.startDocument("UTF-8", null);
		xml.setPrefix("soap", ENV);
		xml.setPrefix(dotNet ? "" : "n0", bodyOut.namespace);
		xml.startTag(ENV, "Envelope").startTag(ENV, "Body").startTag(bodyOut.namespace, bodyOut.name);
		String parameterNamespace = dotNet ? bodyOut.namespace : "";
		for (int i = 0; i < bodyOut.names.size(); i++) {
			xml.startTag(parameterNamespace, bodyOut.names.get(i));
			xml.text(String.valueOf(bodyOut.values.get(i)));
			xml.endTag(parameterNamespace, bodyOut.names.get(i));
		}
		xml.endTag(bodyOut.namespace, bodyOut.name).endTag(ENV, "Body").endTag(ENV, "Envelope");
		xml.endDocument();
		return text.toString();
	}

	/** bodyIn becomes the body's first element, named as it is. */
	public void parse(InputStream in) throws IOException, XmlPullParserException {
		XmlPullParser xml = Xml.newPullParser();
		xml.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		xml.setInput(in, null);
		while (xml.next() != XmlPullParser.END_DOCUMENT) {
			if (xml.getEventType() == XmlPullParser.START_TAG && xml.getName().equals("Body")) {
				xml.nextTag();
				bodyIn = read(xml, xml.getName());
				return;
			}
		}
		throw new XmlPullParserException("no SOAP body in the reply");
	}

	/**
	 * An element holding only text gives that text; one holding elements, or nothing, gives a
	 * SoapObject with its child elements as properties, each of those named anyType.
	 */
	private static Object read(XmlPullParser xml, String name) throws IOException, XmlPullParserException {
		SoapObject element = new SoapObject(xml.getNamespace(), name);
		StringBuilder text = new StringBuilder();
		while (xml.next() != XmlPullParser.END_TAG) {
			if (xml.getEventType() == XmlPullParser.START_TAG) {
				element.addProperty(xml.getName(), read(xml, "anyType"));
			} else {
				text.append(xml.getText());
			}
		}
		// Text comes back as a String, where ksoap2 gives a SoapPrimitive.
		return element.getPropertyCount() == 0 && text.length() > 0 ? text.toString() : element;
	}
}
