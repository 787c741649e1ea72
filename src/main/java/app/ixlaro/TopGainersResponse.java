package app.ixlaro;

import java.util.ArrayList;

public class TopGainersResponse {
    /**
     * Not read from the JSON; the callbacks set it after checking the size of data.
     */
    public boolean hasData;

    @com.google.gson.annotations.SerializedName("data")
    public ArrayList<TopGainersItem> data;
}
