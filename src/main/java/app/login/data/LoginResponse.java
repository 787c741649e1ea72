package app.login.data;

import d.d.b.b0.b;

public class LoginResponse {
    public boolean success;
    public String errorMessage;
    public boolean pending = false;
    public String username, password;
    @b(".expires") private String expires;
    @b(".issued") private String issued;
    @b("Clintcode") private String clientCode;
    @b("Message") private String message;
    @b("Name") private String userName;
    @b("access_token") private String accessToken;
    @b("base_Url") private String baseUrl;
    @b("createdby") private String createdBy;
    @b("emailid") private String emailId;
    @b("exchanhges") private String exchanges;
    @b("expires_in") private String expiresIn;
    @b("id") private String userId;
    @b("producttype") private String productType;
    @b("refresh_token") private String refreshToken;
    @b("token_type") private String tokenType;
    @b("userstatus") private String userStatus;
    @b("usertype") private String userType;
    @b("validity") private String validity;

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
