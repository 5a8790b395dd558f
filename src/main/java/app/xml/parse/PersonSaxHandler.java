/*
 * Parses XML with SAX callbacks, creating a new Person list at document start and logging the text
 * of li elements. startElement marks li as current, characters logs text while that mark is set,
 * and endElement clears it after any closing tag.
 */
package app.xml.parse;

import android.app.Person;
import android.util.Log;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PersonSaxHandler extends DefaultHandler {
    /**
     * Set only in startDocument, so it is null until a parse starts, and each parse replaces it.
     */
    public ArrayList<Person> persons;
    /**
     * Holds "li" while inside an li element and null otherwise; characters reads it to decide
     * whether to log.
     */
    public String currentElement = null;

    public ArrayList<Person> getPersons() {
        return persons;
    }

    @Override
    public void startDocument() throws SAXException {
        //解析xml文档,回调
        persons = new ArrayList<>();
        Log.i("SAX", "读取到文档头,开始解析xml");
    }

    /**
     * @param uri        空间uri
     * @param localName  本地名称
     * @param qName      限定名,等于前缀+":"+本地名称
     * @param attributes 属性集合
     * @throws SAXException
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // Only an li start tag sets the mark; any other start tag leaves it unchanged.
        if (localName.equals("li")) {
            currentElement = localName;
        }

    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        //ch  字符数组
        //start 元素内容在其中位置的位置
        //length 内容长度
        if ("li".equals(currentElement)) {
            // SAX may deliver one element's text in several chunks, so a single li can log more
            // than once.
            Log.i("SAX", "处理name元素内容==" + new String(ch, start, length));
        }

    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (localName.equals("person")) {
            Log.i("SAX", "处理person元素结束~");
        }

        // Cleared on every end tag, including a child's inside an li, so later text in that li is
        // not logged.
        currentElement = null;
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
        Log.i("SAX", "读取到文档尾,xml解析结束");

    }
}
