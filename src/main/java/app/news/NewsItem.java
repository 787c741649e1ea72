/*
 * One news entry, mapped by Simple XML and by Gson; both fields are optional, and unknown child
 * elements are skipped because strict is false.
 */
package app.news;

import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "channel", strict = false)
public class NewsItem {

    @SerializedName("title")
    @Element(name = "title", required = false)
    public String title;

    @SerializedName("link")
    @Element(name = "link", required = false)
    public String link;
}
