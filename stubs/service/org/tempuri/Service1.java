// Stand-in for the airport's web service Service1.asmx, which can't be had here: a small SOAP 1.1
// server on 127.0.0.1 (JDK only) that answers the five methods the app calls, each reply computed
// from the data file Service1.txt beside it. Clients reach it through the JVM's HTTP proxy
// setting, so it answers the path /Service1.asmx whatever host the request names.
// Run it from the project root: java stubs/service/org/tempuri/Service1.java PORT [DATA FILE]
package org.tempuri;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Service1 {
	public static final String DATA = "stubs/service/org/tempuri/Service1.txt";
	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	// HDCX's messages, written as the app writes them: no direction chosen, no such waybill, and
	// a malformed waybill number.
	private static final String NO_DIRECTION = "\u5a0c\u2103\u6e41\u95ab\u590b\u5ae8\u9365\u85c9\u5534/\u9365\u4ecb\u6aaf\u951b\u5c83\u7e58\u5a13\ufffd/\u9351\u70d8\u8150\u93c9\u2032\u6b22";
	private static final String NO_WAYBILL = "\u5a0c\u2103\u6e41\u7490\u0443\u5d1f\u6dc7\u2103\u4f05";
	private static final String BAD_NUMBER = "\u5a0c\u2103\u6e41\u6748\u64b3\u53c6\u59dd\uff47\u2018\u9428\u52ee\u7e4d\u9357\u66de\u5f7f";

	private final List<String[]> records = new ArrayList<>();

	private Service1(List<String> lines) {
		for (String line : lines) {
			if (!line.isEmpty() && !line.startsWith("#")) {
				records.add(line.split("\\|", -1));
			}
		}
	}

	/** Serves the data file on 127.0.0.1 at the port (0: a free one) until the server is stopped. */
	public static HttpServer start(int port, Path data) throws IOException {
		Service1 service = new Service1(Files.readAllLines(data, StandardCharsets.UTF_8));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/Service1.asmx", service::answer);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : DATA));
		System.out.println("Service1.asmx stand-in on 127.0.0.1:" + server.getAddress().getPort());
	}

	private void answer(HttpExchange exchange) throws IOException {
		int status = 200;
		String body;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Node soapBody = factory.newDocumentBuilder().parse(exchange.getRequestBody())
					.getElementsByTagNameNS(ENV, "Body").item(0);
			Element call = children(soapBody).get(0);
			Map<String, String> parameters = new HashMap<>();
			for (Element parameter : children(call)) {
				parameters.put(parameter.getLocalName(), parameter.getTextContent().trim());
			}
			String method = call.getLocalName();
			body = "<" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>"
					+ result(method, parameters) + "</" + method + "Result></" + method + "Response>";
		} catch (Exception e) {
			status = 500;
			body = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(String.valueOf(e))
					+ "</faultstring></soap:Fault>";
		}
		byte[] reply = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV
				+ "\"><soap:Body>" + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}

	private String result(String method, Map<String, String> parameters) {
		switch (method) {
		case "getNotify":
			Map<String, String> notice = new LinkedHashMap<>();
			notice.put("content", find("notice").get(0)[1]);
			return dataSet(table("Table", notice));
		case "getdlWeather":
			Map<String, String> weather = new LinkedHashMap<>();
			List<String[]> days = find("weather");
			for (int day = 1; day <= days.size(); day++) {
				weather.put("gk" + day, days.get(day - 1)[1]);
				weather.put("qw" + day, days.get(day - 1)[2]);
				weather.put("tb" + (char) ('a' + day - 1) + "1", days.get(day - 1)[3]);
			}
			return dataSet(table("Table", weather));
		case "getDHBHMsg":
			List<String> found = new ArrayList<>();
			for (String[] f : flights(parameters)) {
				found.add(String.join(";", f[3], f[1], f[2], "", f[4], f[5], "", "", f[6], f[7], "",
						slashed(f[8]), slashed(f[9]), slashed(f[10]), slashed(f[11]), slashed(f[12]), slashed(f[13])));
			}
			return escape(found.isEmpty() ? "没有数据" : String.join("||", found));
		case "getDynamicsMsg":
			StringBuilder tables = new StringBuilder();
			String[] times = { "Dep_plan_time", "Arr_plan_time", "Dep_predict_time", "Arr_predict_time", "Dep_actual_time", "Arr_actual_time" };
			int[] timeFields = { 8, 11, 9, 12, 10, 13 };
			for (String[] f : flights(parameters)) {
				Map<String, String> flight = new LinkedHashMap<>();
				flight.put("flight_no", f[3]);
				flight.put("SFZ_ZW", f[4]);
				flight.put("MDZ_ZW", f[6]);
				flight.put("JTZ1_ZW", f[5]);
				flight.put("flight_state_ZW", f[7]);
				for (int i = 0; i < times.length; i++) {
					if (!f[timeFields[i]].isEmpty()) {
						flight.put(times[i], dotNetTime(f[timeFields[i]]));
					}
				}
				tables.append(table("Table", flight));
			}
			return dataSet(tables.toString());
		case "HDCX":
			return waybill(parameters.get("strFirstNo"), parameters.get("strLastNo"), parameters.get("strGN"));
		default:
			throw new IllegalArgumentException("no method " + method);
		}
	}

	/** Flights whose places hold the given ones and whose other fields equal the given ones; empty matches all. */
	private List<String[]> flights(Map<String, String> parameters) {
		List<String[]> matches = new ArrayList<>();
		for (String[] f : find("flight")) {
			if (f[4].contains(parameters.getOrDefault("SFZ", "")) && f[6].contains(parameters.getOrDefault("MDZ", ""))
					&& matches(f[1], parameters.get("NJ")) && matches(f[2], parameters.get("JC"))
					&& matches(f[3], parameters.get("HBH"))) {
				matches.add(f);
			}
		}
		return matches;
	}

	private static boolean matches(String field, String wanted) {
		return wanted == null || wanted.isEmpty() || field.equalsIgnoreCase(wanted);
	}

	/** A waybill number is a 3-digit prefix and an 8-digit serial whose last digit is the first seven mod 7. */
	private String waybill(String prefix, String serial, String direction) {
		if (!direction.matches("[0-3]")) {
			return escape(NO_DIRECTION);
		}
		if (!prefix.matches("\\d{3}") || !serial.matches("\\d{8}")
				|| Long.parseLong(serial.substring(0, 7)) % 7 != serial.charAt(7) - '0') {
			return escape(BAD_NUMBER);
		}
		for (String[] w : find("waybill")) {
			if (w[1].equals(direction) && w[2].equals(prefix) && w[3].equals(serial)) {
				String[] columns = find("columns").stream().filter(c -> c[1].equals(direction)).findFirst().get();
				Map<String, String> fields = new LinkedHashMap<>();
				fields.put(columns[2], prefix + "-" + serial);
				for (int i = 3; i < columns.length; i++) {
					fields.put(columns[i], w[i + 1]);
				}
				return dataSet(table("HDCX", fields));
			}
		}
		return escape(NO_WAYBILL);
	}

	private List<String[]> find(String kind) {
		List<String[]> found = new ArrayList<>();
		for (String[] record : records) {
			if (record[0].equals(kind)) {
				found.add(record);
			}
		}
		return found;
	}

	private static List<Element> children(Node node) {
		List<Element> elements = new ArrayList<>();
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				elements.add((Element) child);
			}
		}
		return elements;
	}

	/** A .NET DataSet as the service writes it. */
	private static String dataSet(String tables) {
		return "<diffgram><NewDataSet>" + tables + "</NewDataSet></diffgram>";
	}

	private static String table(String name, Map<String, String> fields) {
		StringBuilder xml = new StringBuilder("<" + name + ">");
		fields.forEach((field, value) -> xml.append('<').append(field).append('>').append(escape(value))
				.append("</").append(field).append('>'));
		return xml.append("</").append(name).append('>').toString();
	}

	private static String slashed(String time) {
		return time.replace('-', '/');
	}

	private static String dotNetTime(String time) {
		return time.replace(' ', 'T') + "+08:00";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
