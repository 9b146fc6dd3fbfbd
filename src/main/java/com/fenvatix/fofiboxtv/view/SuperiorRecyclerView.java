/*
 * Declares an empty public class with no fields, constructors of its own or methods.
 */
package com.fenvatix.fofiboxtv.view;

public class SuperiorRecyclerView {
}
