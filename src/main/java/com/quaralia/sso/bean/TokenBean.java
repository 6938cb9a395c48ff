package com.quaralia.sso.bean;

/**
 * An OAuth token as the token endpoint answers it.
 */
public class TokenBean {
    public String access_token;
    public String refresh_token;
    public String token_type;
    public long expires_in;
}
