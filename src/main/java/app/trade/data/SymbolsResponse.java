/*
 * Gson model of the getSymbols reply: a data list whose items each hold a symbol and an exchange,
 * read from the JSON keys Symbol and exch.
 */
package app.trade.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SymbolsResponse {
    @SerializedName("data")
    private ArrayList<SymbolItem> data;

    public ArrayList<SymbolItem> getData() {
        return data;
    }

    public static class SymbolItem {
        @SerializedName("Symbol")
        private String symbol;

        @SerializedName("exch")
        private String exchange;

        public String getExchange() {
            return exchange;
        }

        public String getSymbol() {
            return symbol;
        }
    }
}
