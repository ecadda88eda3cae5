/*
 * Makes an OkHttp Cookie storable with Java serialization: both fields are transient, so
 * writeObject writes the cookie field by field and readObject rebuilds a fresh Cookie from that
 * same sequence with Cookie.Builder. getCookies hands out the rebuilt cookie when one exists and
 * otherwise the one passed to the constructor.
 */
package com.obsalor.xdpx.requst.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * <p>描述：序列化Cookies</p>
 * 1.通过{@link #getCookies()} 方法获得Cookies是一个理想的Cookies,可用于保存;<p>
 * 2.所以自定义MyCookieStore类时,在保存的时候用该方法得到Cookies,再保存到本地;<p>
 * 3.自定义MyCookieStore类时,保存过的Cookies,如果想用于Okhttp,必须把Cookies进行反序列化<br>
 * 4.可调用{@link #readObject(ObjectInputStream)} 方法反序列化Cookies<p>
 */

public class OkHttpCookies implements Serializable{
    /**
     * Set only by the constructor; a deserialized instance does not run that constructor, so this
     * stays null there.
     */
    private final transient Cookie cookies;

    /**
     * Filled only by readObject; null on any instance built with the constructor.
     */
    private transient Cookie clientCookies;

    public OkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    /**
     * 判断是否返回反序列化的Cookie,否返回cookies
     */
    public Cookie getCookies() {
        // Example: new OkHttpCookies(c).getCookies() returns c, while after a round trip through
        // serialization it returns the cookie rebuilt by readObject.
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

    /**
     * 序列化Cookie
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Throws NullPointerException if no cookie is held, as when the constructor got null.
        Cookie cookies = getCookies();
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }
    /**
     * 反序列化Cookie
     */

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Reads must follow the exact order and types written by writeObject; changing either side
        // breaks reading stored data.
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // persistent flag is read to keep the stream in sync but not applied
        in.readBoolean();
        Cookie.Builder builder = new Cookie.Builder();
        builder = builder.name(name);
        builder = builder.value(value);
        builder = builder.expiresAt(expiresAt);
        // hostOnlyDomain makes the cookie match only that exact host, while domain also lets
        // subdomains match.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        clientCookies = builder.build();
    }
}
