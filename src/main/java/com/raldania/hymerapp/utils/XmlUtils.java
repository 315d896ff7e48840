/*
 * Flattens an XML string into a list of leaf-element records and looks values up by element name.
 * getList parses the text with dom4j and walks the tree recursively through getElementList. That
 * walk adds one map per leaf to the elemList field, which getList resets at the start of each
 * call. getXmlValue then scans such a list for the first record whose name matches. main runs the
 * pair on a sample message and prints one value.
 */
package com.raldania.hymerapp.utils;

import android.text.TextUtils;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class XmlUtils {

  /**
   * Accumulator that getElementList appends to during a single getList call.
   */
  private List<Map<String, Object>> elemList = new ArrayList<>();

  /**
   * @describe 获取元素List(将所有树形结构转换成list)
   */
  public List<Map<String, Object>> getList(String xmlText) {
    // Stays null when parsing throws DocumentException, so malformed XML gives callers null rather
    // than an empty list.
    List<Map<String, Object>> returnList = null;
    elemList = new ArrayList<>();
    try {
      Element rootElement = this.getRootElement(xmlText);      //获取根元素
      this.getElementList(rootElement);
      returnList = elemList;
    } catch (DocumentException e) {
      e.printStackTrace();
    }
    return returnList;
  }

  /**
   * @describe 获取根元素
   */
  private Element getRootElement(String xmlText) throws DocumentException {
    SAXReader reader = new SAXReader();
    // 不解析外部实体
    reader.setEntityResolver(new EntityResolver() {
      @Override
      public InputSource resolveEntity(String publicId, String systemId) {
        // Any external entity resolves to an empty input, so references to outside resources load
        // nothing beyond the given string.
        return new InputSource(new StringReader(""));
      }
    });
    Document doc = reader.read(new StringReader(xmlText));
    Element rootElement = doc.getRootElement();
    return rootElement;
  }  private void getElementList(Element element) {         //将所有Element放到List里面
    List<Element> list = element.elements();
    // Only elements with no child elements are recorded, and the text of elements that have
    // children is skipped. For the sample, <MCODE> becomes path "/MESSAGE/MCODE", key "MCODE" and
    // value "101426", while <MESSAGE> itself gets no record.
    if (list.size() == 0) {
      String elemPath = element.getPath();
      String elemName = element.getName();
      String elemValue = element.getTextTrim();
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("path", elemPath);
      map.put("key", elemName);
      map.put("value", elemValue);
      elemList.add(map);
    } else {
       for(Element ele : list) {         //除去叶子节点(树形结构最末端)，其他所有节点都向下遍历
          getElementList(ele);
       }
    }
  }
  /**
   * @describe 根据元素名获取其值
   */
  public String getXmlValue(String key,List<Map<String, Object>> list){
     for (int i = 0; i < list.size(); i++){
        Map<String, Object> map = list.get(i);
        // Matches on element name alone, so when leaves at different paths share a name, the first
        // in document order wins. The list must be non-null, unlike the null that getList returns
        // on a parse failure.
        if (TextUtils.equals(map.get("key").toString(),key)){
          String string = "";
          string = TextUtils.isEmpty(map.get("value").toString())?"":map.get("value").toString();
          return string;
        }
     }
     // An absent key and an empty leaf both give "", as with the empty TERMID in the sample.
     return "";
  }


  private static String sampleXml="<?xml version=\"1.0\" encoding=\"UTF-8\"?><MESSAGE><MCODE>101426</MCODE><MID>50368000291043</MID><DATE>20170629</DATE><TIME>110522</TIME><MOBILEID>13800000000</MOBILEID><MERID>111000800000003</MERID><TERMID></TERMID><ORDERID>71920465388631</ORDERID><ORDERDATE>20170629110522</ORDERDATE><AMT>26500</AMT><PRODUCTNAME><![CDATA[<script>]]></PRODUCTNAME><CLIENTIP>0:0:0:0:0:0:0:1</CLIENTIP><CALLBACK>https://h5.payment.example/ecmall/cloudpay/callback.jhtml</CALLBACK><NOTIFYURL>https://h5.payment.example/ecmall/cloudpay/notify.jhtml</NOTIFYURL><SIGN>B333E2D4565E3BD03CE8ABAFC500898E</SIGN></MESSAGE>";
  public static void main(String[] args) throws Exception {
    String key = "MCODE";
    XmlUtils xmlUtils = new XmlUtils();
    List list = xmlUtils.getList(sampleXml);
    System.out.println(xmlUtils.getXmlValue(key,list));
  }




}
