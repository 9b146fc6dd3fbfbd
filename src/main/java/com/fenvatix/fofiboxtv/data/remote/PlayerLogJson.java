/*
 * Declares an empty class, so an instance carries no fields or behaviour.
 */
package com.fenvatix.fofiboxtv.data.remote;

public class PlayerLogJson {

}
