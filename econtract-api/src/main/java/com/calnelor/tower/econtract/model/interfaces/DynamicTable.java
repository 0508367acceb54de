/*
 * Read-only view of a table to insert into a document. It gives where the table goes, cell and
 * border styling, a header row, and body rows as a string grid. It also gives column widths and
 * the table's own size, offset and alignment.
 */
package com.calnelor.tower.econtract.model.interfaces;

/**
 * 动态table.
 */
public interface DynamicTable {

  Integer getInsertWay();

  String getKeyword();

  Integer getPageBegin();

  Boolean getBorderFlag();

  Float getCellHeight();

  Integer getCellHorizontalAlignment();

  Integer getCellVerticalAlignment();

  String getTheFirstHeader();

  String[] getHeaders();

  Integer getHeaderAlignment();

  String[][] getData();

  Integer[] getColWidthPercent();

  Integer getTableHorizontalAlignment();

  Float getTableWidthPercentage();

  Float getTableHorizontalOffset();
}
