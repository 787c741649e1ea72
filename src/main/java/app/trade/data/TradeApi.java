/*
 * Retrofit interface for the trading server's HTTP endpoints; Retrofit generates the
 * implementation, and each method returns a Call that the caller executes or enqueues.
 * Authenticated methods take the full Authorization header value, which callers such as
 * SymbolsViewModel build as Bearer plus the access token. GET methods send their arguments as
 * query parameters, and FormUrlEncoded POST methods send them as form fields. login and
 * refreshToken post to the token endpoint with no Authorization header, and getEconomyFeed reads
 * rss/economy.xml.
 */
package app.trade.data;

import app.login.data.LoginResponse;
import app.marketwatch.MarketWatchResponse;
import app.news.RssFeed;
import app.portfolio.PortfolioResponse;
import app.profile.ProfileResponse;
import app.profitloss.ProfitLossResponse;
import app.reports.ReportsResponse;
import app.reports.netposition.NetPositionsResponse;
import app.reports.orders.OrderListResponse;
import app.reports.orders.OrderResponse;
import app.tradereport.TradeReportResponse;
import app.confirmtrade.ConfirmTradeResponse;
import app.settings.SettingsResponse;
import app.ixlaro.TopGainersResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TradeApi {
    /**
     * Trade report for one client between two dates; the dates travel as plain strings, so the
     * caller formats them.
     */
    @GET("api/Reports/getTrades")
    Call<TradeReportResponse> getTrades(
            @Header("Authorization") String authorization,
            @Query("clientcode") String clientCode,
            @Query("fromdate") String fromDate,
            @Query("todate") String toDate);

    /**
     * Posts grant_type and refresh_token to the same token endpoint as login, returning a
     * LoginResponse that TokenSaveObserver can store.
     */
    @FormUrlEncoded
    @POST("token")
    Call<LoginResponse> refreshToken(
            @Field("grant_type") String grantType,
            @Field("refresh_token") String refreshToken);

    /**
     * Expiry lookup for one symbol, parsed into a ProfileResponse.
     */
    @GET("api/default/getExpiry")
    Call<ProfileResponse> getExpiry(
            @Header("Authorization") String token, @Query("symbol") String symbol);

    /**
     * Sends exchange as an int query parameter, unlike getSymbols, which sends it as a string.
     */
    @GET("api/default/topGainers")
    Call<TopGainersResponse> getTopGainers(
            @Header("Authorization") String authorization,
            @Query("exchange") int exchange);

    /**
     * Shares the TopGainersResponse reply type with getTopGainers and getVolumeShockers.
     */
    @GET("api/default/topLosers")
    Call<TopGainersResponse> getTopLosers(
            @Header("Authorization") String authorization,
            @Query("exchange") int exchange);

    /**
     * Form post that identifies the order to cancel by order number, exchange and client code.
     */
    @FormUrlEncoded
    @POST("api/Trade/cancelOrder")
    Call<OrderResponse> cancelOrder(
            @Header("Authorization") String authorization,
            @Field("orderno") String orderNo,
            @Field("exch") String exchange,
            @Field("clientcode") String clientCode);

    /**
     * Changes the price and quantity of an order given by number; both values go as strings, and
     * no client code or exchange is sent.
     */
    @FormUrlEncoded
    @POST("api/trade/modifyorder")
    Call<OrderResponse> modifyOrder(
            @Header("Authorization") String authorization,
            @Field("orderno") String orderNo,
            @Field("price") String price,
            @Field("qty") String quantity);

    @GET("api/default/volumeShockers")
    Call<TopGainersResponse> getVolumeShockers(
            @Header("Authorization") String authorization,
            @Query("exchange") int exchange);

    /**
     * Posts credentials, the caller-chosen grant_type, a key and an app name to the token
     * endpoint; the reply holds the tokens read through getAccessToken and getRefreshToken.
     */
    @FormUrlEncoded
    @POST("token")
    Call<LoginResponse> login(
            @Field("Username") String username,
            @Field("Password") String password,
            @Field("grant_type") String grantType,
            @Field("key") String key,
            @Field("appname") String appName);

    @GET("api/Trade/getPortfolio")
    Call<PortfolioResponse> getPortfolio(
            @Header("Authorization") String authorization,
            @Query("clientcode") String clientCode);

    /**
     * The symbols callbacks call this four times in a row, with exch values 1 to 4.
     */
    @GET("api/default/getSymbols")
    Call<SymbolsResponse> getSymbols(
            @Header("Authorization") String authorization,
            @Query("exch") String exchange);

    /**
     * Dashboard data for a from/to range, both passed as strings.
     */
    @GET("api/default/getDashboard")
    Call<MarketWatchResponse> getDashboard(
            @Header("Authorization") String authorization,
            @Query("from") String from,
            @Query("to") String to);

    @GET("api/Trade/getNetPos")
    Call<NetPositionsResponse> getNetPos(
            @Header("Authorization") String authorization,
            @Query("clientcode") String clientCode);

    @GET("api/Reports/getMargin")
    Call<ReportsResponse> getMargin(
            @Header("Authorization") String authorization,
            @Query("clientcode") String clientCode);

    @GET("api/Reports/getOrders")
    Call<OrderListResponse> getOrders(
            @Header("Authorization") String authorization,
            @Query("clientcode") String clientCode);

    /**
     * Profit and loss for a range sent as startdate and enddate, whereas getTrades names its range
     * fromdate and todate.
     */
    @GET("api/Reports/GetProfitloss")
    Call<ProfitLossResponse> getProfitLoss(
            @Header("Authorization") String authorization,
            @Query("clientcode") String clientCode,
            @Query("startdate") String startDate,
            @Query("enddate") String endDate);

    /**
     * Every order field, including IsModify, goes as a string form field; the reply type is shared
     * with squareOffPosition.
     */
    @FormUrlEncoded
    @POST("api/Trade/validateTrade")
    Call<ConfirmTradeResponse> validateTrade(
            @Header("Authorization") String authorization,
            @Field("clientcode") String clientCode,
            @Field("symbol") String symbol,
            @Field("operation") String operation,
            @Field("qty") String qty,
            @Field("price") String price,
            @Field("validity") String validity,
            @Field("ordertype") String orderType,
            @Field("macip") String macIp,
            @Field("IsModify") String isModify);

    /**
     * Same reply type as getDashboard, with an extra token query parameter on the getDashboardT
     * path.
     */
    @GET("api/default/getDashboardT")
    Call<MarketWatchResponse> getDashboardByToken(
            @Header("Authorization") String authorization,
            @Query("token") String token,
            @Query("from") String from,
            @Query("to") String to);

    /**
     * Parsing the XML reply into RssFeed depends on a converter registered on the client.
     */
    @GET("rss/economy.xml")
    Call<RssFeed> getEconomyFeed();

    /**
     * Sends username, old and new password as form fields to a POST endpoint whose path begins
     * with getChangePassword.
     */
    @FormUrlEncoded
    @POST("api/default/getChangePassword")
    Call<SettingsResponse> changePassword(
            @Header("Authorization") String authorization,
            @Field("username") String username,
            @Field("oldpass") String oldPass,
            @Field("newpass") String newPass);

    /**
     * GET request that squares off positions for a client code, returning the same
     * ConfirmTradeResponse type as validateTrade.
     */
    @GET("api/Trade/sqOffPosNew")
    Call<ConfirmTradeResponse> squareOffPosition(
            @Header("Authorization") String authorization, @Query("clientcode") String clientCode);
}
