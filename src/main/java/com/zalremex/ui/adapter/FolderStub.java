package com.zalremex.ui.adapter;

/**
 * 占位
 * 
 */
class FolderStub {

}
