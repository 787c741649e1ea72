package app.ixlaro;

public class TopGainersItem {

    @com.google.gson.annotations.SerializedName("symbol")
    public String symbol;

    /**
     * Key case matters as written: Ltp and Change are capitalised, symbol and volume are not.
     */
    @com.google.gson.annotations.SerializedName("Ltp")
    public String ltp;

    @com.google.gson.annotations.SerializedName("Change")
    public String change;

    @com.google.gson.annotations.SerializedName("volume")
    public String volume;

}
