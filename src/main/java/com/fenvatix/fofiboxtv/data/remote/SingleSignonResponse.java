package com.fenvatix.fofiboxtv.data.remote;

/**
 * Reply to single sign-on and to login: the login reply's shape, where body[].userid names the
 * customer the device belongs to. It is a UserLoginResponse, so the screens that read the login
 * reply as either type get the same object.
 */
public class SingleSignonResponse extends UserLoginResponse {
}
