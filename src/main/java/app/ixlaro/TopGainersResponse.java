package app.ixlaro;

import java.util.ArrayList;

public class TopGainersResponse {
    /**
     * Not read from the JSON; the callbacks set it after checking the size of data.
     */
    public boolean hasData;

    @d.d.b.b0.b("data")
    public ArrayList<TopGainersItem> data;
}
