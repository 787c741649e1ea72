/*
 * Holds the news feed state and the API used to fetch it: the latest RssFeed, the accumulated item
 * list, and a LiveData that NewsCallback posts to. The constructor builds a Retrofit client with
 * an XML converter only when APICall.fallbackClient is still null. It stores that client there, so
 * later repositories reuse it.
 */
package app.news;

import androidx.lifecycle.MutableLiveData;

import com.app.marketspin.utils.APICall;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.simpleframework.xml.core.Persister;

import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

import app.trade.data.TradeApi;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class NewsRepository {

    public final TradeApi api;

    /**
     * Replaced by NewsCallback on each HTTP 200 response.
     */
    public RssFeed feed;

    public final MutableLiveData<RssFeed> liveFeed;

    public ArrayList<NewsItem> items;

    public NewsRepository() {
        // The XML client for the news feed is created once and shared
        if (APICall.fallbackClient == null) {
            // Logs full request and response bodies.
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.addInterceptor(logging);
            clientBuilder.connectTimeout(100L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(100L, TimeUnit.SECONDS);
            OkHttpClient client = clientBuilder.build();
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // The environment variable overrides the built-in default base URL when it is set;
            // System.getenv is read twice.
            retrofitBuilder.baseUrl(System.getenv("MARKETSPIN_NEWS_URL") != null ? System.getenv("MARKETSPIN_NEWS_URL") : "http://www.moneycontrol.com/");
            // Responses are parsed as XML by Simple XML, matching the annotations on RssFeed and
            // NewsItem.
            retrofitBuilder.addConverterFactory(SimpleXmlConverterFactory.create(new Persister()));
            retrofitBuilder.client(client);
            APICall.fallbackClient = retrofitBuilder.build();
        }
        // Each repository gets its own TradeApi proxy, but all of them share the one stored
        // client.
        api = APICall.fallbackClient.create(TradeApi.class);
        // feed starts as an empty RssFeed rather than null, with its channelItems still null.
        feed = new RssFeed();
        liveFeed = new MutableLiveData<>();
        items = new ArrayList<>();
    }
}
