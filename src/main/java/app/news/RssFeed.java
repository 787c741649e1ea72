/*
 * Root of the RSS document. @Path and the inline @ElementList collect every item element inside
 * channel into channelItems, which stays null when none are present.
 */
package app.news;

import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import java.util.ArrayList;

@Root(name = "rss", strict = false)
public class RssFeed {

    @SerializedName("channel")
    @ElementList(name = "item", entry = "item", inline = true, required = false)
    @Path("channel")
    public ArrayList<NewsItem> channelItems;
}
