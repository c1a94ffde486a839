/* Stand-in for the channel SDK TYRSDK (see TYRSDK): the outcome of a payment. */
package com.tygrm.sdk.bean;

public class TYRPayBean {
}
