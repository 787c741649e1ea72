/*
 * Gson model of the login reply: each annotated field is filled from the JSON key named in its
 * SerializedName, and the getters expose them to the observers that store them in preferences.
 */
package app.login.data;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    /**
     * success, errorMessage, username and password are set by the login callbacks after parsing;
     * observers branch on success and show errorMessage.
     */
    public boolean success;
    public String errorMessage;
    public boolean pending = false;
    public String username, password;
    /**
     * These keys begin with a dot, which no Java field name can, so the annotation is required for
     * them to be filled.
     */
    @SerializedName(".expires") private String expires;
    @SerializedName(".issued") private String issued;
    @SerializedName("Clintcode") private String clientCode;
    @SerializedName("Message") private String message;
    @SerializedName("Name") private String userName;
    @SerializedName("access_token") private String accessToken;
    @SerializedName("base_Url") private String baseUrl;
    @SerializedName("createdby") private String createdBy;
    @SerializedName("emailid") private String emailId;
    /**
     * The JSON key is spelled "exchanhges"; changing the annotation would stop this field from
     * being filled.
     */
    @SerializedName("exchanhges") private String exchanges;
    @SerializedName("expires_in") private String expiresIn;
    @SerializedName("id") private String userId;
    @SerializedName("producttype") private String productType;
    @SerializedName("refresh_token") private String refreshToken;
    @SerializedName("token_type") private String tokenType;
    @SerializedName("userstatus") private String userStatus;
    @SerializedName("usertype") private String userType;
    @SerializedName("validity") private String validity;

    public LoginResponse() { }

    public String getAccessToken() { return accessToken; }

    public String getClientCode() { return clientCode; }

    public String getExchanges() { return exchanges; }

    public String getExpires() { return expires; }

    public String getMessage() { return message; }

    public String getProductType() { return productType; }

    public String getRefreshToken() { return refreshToken; }

    public String getUserStatus() { return userStatus; }

    public String getUserType() { return userType; }

    public String getValidity() { return validity; }
}
