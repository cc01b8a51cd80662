/*
 * Holds a set of temporary access credentials (key id, key secret, security token and expiration)
 * together with a status code and the storage domain and bucket they apply to. Every field is
 * plain data with a getter and setter and no checking.
 */
package com.ixvera.chebake.bean;

public class OssBean {

    /**
     * AccessKeyId : YOUR_ACCESS_KEY_ID
     * AccessKeySecret : YOUR_ACCESS_KEY_SECRET
     * Expiration : 2020-06-06 21:41:35
     * SecurityToken : YOUR_SECURITY_TOKEN
     * StatusCode : 200
     */

    private String AccessKeyId;
    /**
     * The capitalized field names match the capitalized keys listed above, so a mapper that binds
     * by field name fills these fields without renaming.
     */
    private String AccessKeySecret;
    /**
     * Expiration is kept as raw text rather than a parsed time, so any check against the current
     * time must parse it first.
     */
    private String Expiration;
    private String SecurityToken;
    /**
     * StatusCode is a primitive int, so it reads 0 when never set, while every String field reads
     * null.
     */
    private int StatusCode;
    private String domain;
    private String bucket;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }
}
