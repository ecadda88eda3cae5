/*
 * Stand-in for AndroidPicker's County: the third level of an address.
 */
package cn.qqtheme.framework.entity;

public class County extends Area {
}
