package com.calnelor.tower.file.client.model;

/**
 * The record a client sends to add a file; the same class as the file client's FileRecord.
 */
public class FileRecord extends com.calnelor.tower.fileclient.model.FileRecord {
}
