/*
 * Empty class with no fields or methods; it holds no data.
 */
package com.brinetro.shoppingguide.page.index.ddq.bean;

public class DdqNewListBean {
}
