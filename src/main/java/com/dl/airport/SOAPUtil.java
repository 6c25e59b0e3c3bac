package com.dl.airport;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

//SOAP 工具类
public class SOAPUtil { 
	/**
	 * soap请求，返回string类型数据
	 * @param wsdUrl 请求url地址
	 * @param webMethod 对应webservice中的方法名字
	 */
	public static String doTransport(String wsdUrl, String webMethod) {
		// Namespace and SOAPAction use the tempuri.org default, so they must match the service's
		// declared namespace.
		String nameSpace = "http://tempuri.org/";
		SoapObject request = new SoapObject(nameSpace, webMethod);   
		// 实例化SoapSerializationEnvelope，传入WebService的SOAP协议的版本号   
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// bodyIn is set to the request but is replaced by the parsed response after call.
		// setOutputSoapObject is what gets sent.
		envelope.bodyIn = request;  
		// 设置是否调用的是.Net开发的WebService   
		envelope.dotNet = true;  
		envelope.setOutputSoapObject(request);
	     
		HttpTransportSE httpTransSE = new HttpTransportSE(wsdUrl);  
		String SOAP_ACTION = "http://tempuri.org/"+webMethod;    	    
		// IO and XML parse errors are caught; a SOAP fault, which leaves no SoapObject in bodyIn,
		// fails the same way.
		try {   		    
			//调用Web服务   
			httpTransSE.call(SOAP_ACTION, envelope);  
			if (!(envelope.bodyIn instanceof SoapObject)) return "";
			// 获取返回的数据   
			SoapObject object = (SoapObject) envelope.bodyIn;   
			// 获取返回的结果   
			return object.getProperty(0).toString();   
		} catch (IOException e) {   
			e.printStackTrace();   
		} catch (XmlPullParserException e) {   
			e.printStackTrace(); 
		}
		// An empty string signals failure to callers; Mservice checks for it before parsing.
		return "";
	}
	/**
	 * soap请求，返回SoapObject类型数据
	 * @param wsdUrl 请求url地址
	 * @param webMethod 对应webservice中的方法名字
	 * @param strHBH 要传递的值
	 */
	public static SoapObject doTransport(String wsdUrl, String webMethod, String strHBH) {
		String nameSpace = "http://tempuri.org/";
		SoapObject request = new SoapObject(nameSpace, webMethod);   
		// Sends HBH with JC always empty. The property names must match the service's parameter
		// names exactly.
		request.addProperty("HBH", strHBH);
		request.addProperty("JC", "");
		// 实例化SoapSerializationEnvelope，传入WebService的SOAP协议的版本号   
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyIn = request;  
		// 设置是否调用的是.Net开发的WebService   
		envelope.dotNet = true;  
		envelope.setOutputSoapObject(request);
	     
		HttpTransportSE httpTransSE = new HttpTransportSE(wsdUrl);  
		String SOAP_ACTION = "http://tempuri.org/"+webMethod;    	    
		try {   		    
			//调用Web服务   
			httpTransSE.call(SOAP_ACTION, envelope);  
			// 获取返回的结果   
			return envelope.bodyIn instanceof SoapObject ? (SoapObject) envelope.bodyIn : null;
		} catch (IOException e) {   
			e.printStackTrace();   
		} catch (XmlPullParserException e) {   
			e.printStackTrace(); 
		}
		// Null on failure, a SOAP fault included, so callers must check before reading properties.
		return null;
	}
	/**
	 * soap请求，返回SoapObject类型数据
	 * @param wsdUrl 请求url地址
	 * @param webMethod 对应webservice中的方法名字
	 * @param num1 要传递的值
	 * @param num2 要传递的值
	 * @param type 要传递的值
	 */
	public static SoapObject doTransport(String wsdUrl, String webMethod, String num1, String num2, String type) {
		String nameSpace = "http://tempuri.org/";
		SoapObject request = new SoapObject(nameSpace, webMethod);   
		// Property order and names follow the service signature: strFirstNo, strLastNo, strGN.
		request.addProperty("strFirstNo", num1);
		request.addProperty("strLastNo", num2);
		request.addProperty("strGN", type);
		// 实例化SoapSerializationEnvelope，传入WebService的SOAP协议的版本号   
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyIn = request;  
		// 设置是否调用的是.Net开发的WebService   
		envelope.dotNet = true;  
		envelope.setOutputSoapObject(request);
	     
		HttpTransportSE httpTransSE = new HttpTransportSE(wsdUrl);  
		String SOAP_ACTION = "http://tempuri.org/"+webMethod;    	    
		try {   		    
			//调用Web服务   
			httpTransSE.call(SOAP_ACTION, envelope);  
			// 获取返回的结果   
			return envelope.bodyIn instanceof SoapObject ? (SoapObject) envelope.bodyIn : null;
		} catch (IOException e) {   
			e.printStackTrace();   
		} catch (XmlPullParserException e) {   
			e.printStackTrace(); 
		}
		return null;
	}
	/**
	 * soap请求，返回SoapObject类型数据
	 * @param wsdUrl 请求url地址
	 * @param webMethod 对应webservice中的方法名字
	 * @param sfz 要传递的值
	 * @param mdz 要传递的值
	 * @param NJ 要传递的值
	 * @param JC 要传递的值
	 */
	public static SoapObject doTransport(String wsdUrl, String webMethod, String sfz, String mdz, String NJ, String JC) {
		String nameSpace = "http://tempuri.org/";
		SoapObject request = new SoapObject(nameSpace, webMethod);   
		request.addProperty("SFZ", sfz);
		request.addProperty("MDZ", mdz);
		request.addProperty("NJ", NJ);
		request.addProperty("JC", JC);
		// HBH is always sent empty in this query form.
		request.addProperty("HBH", "");
		// 实例化SoapSerializationEnvelope，传入WebService的SOAP协议的版本号   
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyIn = request;  
		// 设置是否调用的是.Net开发的WebService   
		envelope.dotNet = true;  
		envelope.setOutputSoapObject(request);
	     
		HttpTransportSE httpTransSE = new HttpTransportSE(wsdUrl);  
		String SOAP_ACTION = "http://tempuri.org/"+webMethod;    	    
		try {   		    
			//调用Web服务   
			httpTransSE.call(SOAP_ACTION, envelope);  
			// 获取返回的结果   
			return envelope.bodyIn instanceof SoapObject ? (SoapObject) envelope.bodyIn : null;
		} catch (IOException e) {   
			e.printStackTrace();   
		} catch (XmlPullParserException e) {   
			e.printStackTrace(); 
		}
		return null;
	}
}
