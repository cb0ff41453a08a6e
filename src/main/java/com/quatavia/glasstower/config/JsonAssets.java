/*
 * Reads a text asset through the Context's asset manager and parses it as a JSON object or array.
 * Both public readers go through readAssetText and return null when the asset cannot be opened or
 * its text does not parse.
 */
package com.quatavia.glasstower.config;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 
* @ClassName: JsonAssets 
* @Description: 读取JSON的工具类
*/ 
public final class JsonAssets {

	/**
	 * Returns null when the asset cannot be opened or its text does not parse as a JSON object.
	 */
	public static JSONObject readJsonObject(Context pContext, String pJsonAssetFileName) {

		String jsonString = readAssetText(pContext, pJsonAssetFileName);
		JSONObject jsonObj = null;
		if (jsonString == null)
			return null;
		try {
			jsonObj = new JSONObject(jsonString);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj;
	}
	
	/**
	 * Same path as readJsonObject, but the text must hold a top-level array; an object there fails
	 * to parse and gives null.
	 */
	public static JSONArray readJsonArray(Context pContext, String pJsonAssetFileName) {
		
		String jsonString = readAssetText(pContext, pJsonAssetFileName);
		JSONArray jsonArray = null;
		if (jsonString == null)
			return null;
		try {
			jsonArray = new JSONArray(jsonString);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonArray;
	}

	private static String readAssetText(Context pContext, String pJsonAssetFileName) {
		
		InputStream is = null;
		try {
			is = pContext.getAssets().open(pJsonAssetFileName);
		} catch (IOException e1) {
			e1.printStackTrace();
			return null;
		}	
		
		StringBuilder sb = new StringBuilder(200);
		
		BufferedReader br = null;
		try {
			br = new BufferedReader(new InputStreamReader(is,"UTF-8" ));
		
			String line;
	
	        // readLine drops line breaks, so lines are joined with nothing between them; the JSON
	        // keeps its meaning because breaks between tokens are only whitespace.
	        while ((line = br.readLine()) != null) {
	        	sb.append(line);
	        }
			br.close();
		}catch (Exception ex) {
			ex.printStackTrace();
		}finally{
			if(br != null){
				try {
					br.close();
				} catch (IOException e) {
				}
			}
			if(is != null){
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
			}
		}
		// If reading fails partway, the text gathered so far is still returned, and the caller's
		// parse decides the result.
		return sb.toString();
	}
}
