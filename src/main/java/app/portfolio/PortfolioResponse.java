/*
 * Portfolio result: the data list parsed by Gson plus a success flag that PortfolioCallback sets.
 */
package app.portfolio;

import com.app.marketspin.portfolio.PortfolioInfo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PortfolioResponse {

    @SerializedName("data")
    public ArrayList<PortfolioInfo> data;

    public boolean success;
}
