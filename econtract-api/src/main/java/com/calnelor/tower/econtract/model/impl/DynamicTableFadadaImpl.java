/*
 * Holds the settings for one table to be inserted into a PDF: where it goes, its header and data
 * cells, and its layout. Values arrive through the setters or the public fields and are read back
 * through the DynamicTable getters. Nothing is checked or defaulted here, so the defaults named in
 * the property descriptions are never filled in by this class.
 */
package com.calnelor.tower.econtract.model.impl;

import com.calnelor.tower.econtract.model.interfaces.DynamicTable;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * 动态table, 针对法大大.
 */
@Data
public class DynamicTableFadadaImpl implements DynamicTable {

  /**
   * insertWay decides which of the next two fields matters: 0 reads pageBegin and 1 reads Keyword.
   * For example, insertWay 1 with Keyword set and pageBegin left null places the table after the
   * first match of that keyword.
   */
  @ApiModelProperty(value = "动态表格插入方式"
      + "（0-新建页面添加table（默认）"
      + "1-在某个关键字后添加table）", dataType = "Integer", name = "insertWay")
  public Integer insertWay;

  /**
   * The field name starts with a capital K, and both getKeyword and setKeyword go through it.
   */
  @ApiModelProperty(value = "关键字方式插入动态表格（当insertWay为1时，必填；"
      + "要求该关键字后（当前页）必须不包含内容，否则会被覆盖；"
      + "若关键字为多个，则取第一个关键字，在此关键字后插入table", dataType = "String", name = "Keyword")
  public String Keyword;

  /**
   * Example: for a five-page PDF, pageBegin 6 and pageBegin -1 both put the table after the last
   * page, while pageBegin 2 starts it on the second page.
   */
  @ApiModelProperty(value = "表格需要插入的页数（当insertWay为0时，必填；表示从第几页开始插入表格，如要从末尾插入table，则pageBegin为pdf总页数加1；"
      + "多个表格指定相同pageBegin，则多个表格按顺序插入，一个表格新起一页；"
      + "pageBegin为-1时，则从pdf末尾插入table", dataType = "Integer", name = "pageBegin")
  public Integer pageBegin;

  @ApiModelProperty(value = "table是否有边框（"
      + "true：有（默认）"
      + "false：无边框）", dataType = "Boolean", name = "borderFlag")
  public Boolean borderFlag;

  /**
   * At 1/72 inch per point, a cellHeight of 18 makes each body row a quarter inch high.
   */
  @ApiModelProperty(value = "正文行高（表头不受影响）"
        + "单位：pt，即 point，等于1/72英寸", dataType = "Float", name = "cellHeight")
  public Float cellHeight;

  @ApiModelProperty(value = "Table中每个单元的水平对齐方式"
      + "（0：居左；1：居中；2：居右）"
      + "默认为0", dataType = "Integer", name = "cellHorizontalAlignment")
  public Integer cellHorizontalAlignment;

  /**
   * The vertical codes run from 4 to 6 rather than 0 to 2 like the horizontal ones, so values from
   * the two alignment fields cannot be swapped.
   */
  @ApiModelProperty(value = "Table中每个单元的垂直对齐方式"
      + "（4：居上；5：居中；6：居下）"
      + "默认为4", dataType = "Integer", name = "cellVerticalAlignment")
  public Integer cellVerticalAlignment;

  @ApiModelProperty(value = "表头上方的一级标题", dataType = "String", name = "theFirstHeader")
  public String theFirstHeader;

  @ApiModelProperty(value = "表头信息", dataType = "String[]", name = "headers")
  public String[] headers;

  @ApiModelProperty(value = "表头对齐方式"
      + "（0 居左;1 居中;2 居右）"
      + "默认0", dataType = "Integer", name = "headerAlignment")
  public Integer headerAlignment;

  /**
   * Each inner array is one row's cells, in column order under headers, so data[1][0] is the first
   * cell of the second row.
   */
  @ApiModelProperty(value = "数据行（外层表示行，内层表示列）", dataType = "String[][]", name = "data")
  public String[][] data;

  /**
   * These are ratios, not percentages that add up to 100: {1, 2, 1} gives the middle column half
   * the width and each outer column a quarter.
   */
  @ApiModelProperty(value = "各列宽度比例；默认值：各列1:1", dataType = "Integer[]", name = "colWidthPercent")
  public Integer[] colWidthPercent;

  @ApiModelProperty(value = "Table的水平对齐方式"
      + "（0 居左，1 居中，2 居右）"
      + "默认1", dataType = "Integer", name = "tableHorizontalAlignment")
  public Integer tableHorizontalAlignment;

  /**
   * Unlike colWidthPercent, this is a true percentage, so 50.0 gives a table half the full width.
   */
  @ApiModelProperty(value = "宽度的百分比 （0<tableWidthPercentage<=100）默认 为 100.0", dataType = "Float", name = "tableWidthPercentage")
  public Float tableWidthPercentage;

  /**
   * The offset is in pixels while cellHeight is in points, so the two units should not be mixed
   * when working out placement.
   */
  @ApiModelProperty(value = "设置table居左、居中、居右后的水平偏移量"
    + "（向右偏移值为正数，"
      + "向左偏移值为负数）默认为0.0，"
    + "单位px（像素）", dataType = "Float", name = "tableHorizontalOffset")
  public Float tableHorizontalOffset;


  /**
   * Each getter returns its field as stored, with no default substituted, so an unset field reads
   * as null.
   */
  @Override
  public Integer getInsertWay() {
    return insertWay;
  }

  @Override
  public String getKeyword() {
    return Keyword;
  }

  @Override
  public Integer getPageBegin() {
    return pageBegin;
  }

  @Override
  public Boolean getBorderFlag() {
    return borderFlag;
  }

  @Override
  public Float getCellHeight() {
    return cellHeight;
  }

  @Override
  public Integer getCellHorizontalAlignment() {
    return cellHorizontalAlignment;
  }

  @Override
  public Integer getCellVerticalAlignment() {
    return cellVerticalAlignment;
  }

  @Override
  public String getTheFirstHeader() {
    return theFirstHeader;
  }

  /**
   * Returns the array itself rather than a copy, so changes made through it also change this
   * object.
   */
  @Override
  public String[] getHeaders() {
    return headers;
  }

  @Override
  public Integer getHeaderAlignment() {
    return headerAlignment;
  }

  @Override
  public String[][] getData() {
    return data;
  }

  @Override
  public Integer[] getColWidthPercent() {
    return colWidthPercent;
  }

  @Override
  public Integer getTableHorizontalAlignment() {
    return tableHorizontalAlignment;
  }

  @Override
  public Float getTableWidthPercentage() {
    return tableWidthPercentage;
  }

  @Override
  public Float getTableHorizontalOffset() {
    return tableHorizontalOffset;
  }

  public void setInsertWay(Integer insertWay) {
    this.insertWay = insertWay;
  }

  /**
   * The parameter differs from the field only in case, so the assignment needs no this prefix.
   */
  public void setKeyword(String keyword) {
    Keyword = keyword;
  }

  public void setPageBegin(Integer pageBegin) {
    this.pageBegin = pageBegin;
  }

  public void setBorderFlag(Boolean borderFlag) {
    this.borderFlag = borderFlag;
  }

  public void setCellHeight(Float cellHeight) {
    this.cellHeight = cellHeight;
  }

  public void setCellHorizontalAlignment(Integer cellHorizontalAlignment) {
    this.cellHorizontalAlignment = cellHorizontalAlignment;
  }

  public void setCellVerticalAlignment(Integer cellVerticalAlignment) {
    this.cellVerticalAlignment = cellVerticalAlignment;
  }

  public void setTheFirstHeader(String theFirstHeader) {
    this.theFirstHeader = theFirstHeader;
  }

  public void setHeaders(String[] headers) {
    this.headers = headers;
  }

  public void setHeaderAlignment(Integer headerAlignment) {
    this.headerAlignment = headerAlignment;
  }

  /**
   * Keeps the caller's array reference, so later edits the caller makes to the rows show up here.
   */
  public void setData(String[][] data) {
    this.data = data;
  }

  public void setColWidthPercent(Integer[] colWidthPercent) {
    this.colWidthPercent = colWidthPercent;
  }

  public void setTableHorizontalAlignment(Integer tableHorizontalAlignment) {
    this.tableHorizontalAlignment = tableHorizontalAlignment;
  }

  public void setTableWidthPercentage(Float tableWidthPercentage) {
    this.tableWidthPercentage = tableWidthPercentage;
  }

  public void setTableHorizontalOffset(Float tableHorizontalOffset) {
    this.tableHorizontalOffset = tableHorizontalOffset;
  }
}
