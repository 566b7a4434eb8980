/*
 * Lets any data type supply the text that a picker wheel row displays.
 */
package com.bigkoo.pickertimeview.model;

/**
 * 该接口代表你滚轮显示的文字（如省市区联动，需要滚轮显示来源于3个地点）
 */
public interface IPickerViewData {
    String getPickerViewText();
}
