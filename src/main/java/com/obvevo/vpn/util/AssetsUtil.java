/*
 * Copies bundled assets into app-private storage, to an explicit path, or recursively for a whole
 * asset folder, and reads a text asset into a string. Every copy goes through one private loop
 * that uses a 1 KB buffer. Failures are printed and reported by the return value (an empty string,
 * null or false) rather than thrown.
 */
package com.obvevo.vpn.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class AssetsUtil {
	private static void copyFile(InputStream in, OutputStream out) throws IOException {
		// Each pass reads up to 1024 bytes and writes only the count actually read, so a short
		// last chunk is not padded; the loop ends when read returns -1 at end of stream.
		byte[] buffer = new byte[1024];
		int read;
		while((read = in.read(buffer)) != -1){
			out.write(buffer, 0, read);
		}
	}
	
	/**
     * @param assetsPath Must include file;
     * @return File's absolute path,return empty string if not succeed.
     */
    public static String getAssetPath( Context context,String assetsPath) {
        OutputStream os = null;
        InputStream is = null;
        try {
        	// Deleting first drops any earlier private copy with the same name before the asset is
        	// written again.
        	context.deleteFile(assetsPath);
        	is = context.getAssets().open(assetsPath);
        	os = context.openFileOutput(assetsPath, Context.MODE_PRIVATE);
            copyFile(is, os);
            is.close();
            // The path is built from getFilesDir, where openFileOutput places the file, so asset
            // "a.txt" gives the files directory plus "/a.txt"; openFileOutput rejects names
            // containing a path separator, so a nested asset path ends in the catch and returns an
            // empty string.
            return context.getFilesDir().toString() + "/" + assetsPath;
        }
        catch (Exception e) {
        	e.printStackTrace();
        } 
        finally{
        	try {
        		if(os != null)
        			os.close();
        		if(is != null)
        			is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
        return "";
    }

    public static String readTextFromAssets(AssetManager am, String assetsFilePath) {
		try (InputStreamReader inputReader = new InputStreamReader(am.open(assetsFilePath) );
			BufferedReader bufReader = new BufferedReader(inputReader)) {
			String txt = "";
			String line = "";
			while((line = bufReader.readLine()) != null) {
				// readLine strips line terminators, so the lines are joined with no separator:
				// "a\nb" becomes "ab".
				txt += line;
			}
			return txt;
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static boolean copyAsset(AssetManager am, String sourcefile, String destFile) {
		OutputStream os = null;
		InputStream is = null;
		try {
			is = am.open(sourcefile);
			File dest = new File(destFile);
			// createNewFile does not create missing parent folders; copyAssetFolder makes them
			// with mkdirs before copying into them.
			dest.createNewFile();
			os = new FileOutputStream(destFile);
			copyFile(is, os);
			is.close();
			return true;
		}
		catch (Exception e) {
			e.printStackTrace();
			return false;
		} 
		finally{
        	try {
        		if(os != null)
        			os.close();
        		if(is != null)
        			is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
	}

	// Entries whose name contains a dot are copied as files, the rest as subfolders.
	public static boolean copyAssetFolder(AssetManager am, String sourceFolder, String destFolder) {
		try {
			String[] files = am.list(sourceFolder);   
			(new File(destFolder)).mkdirs();   
			boolean res = true;   
			for (String file : files)
			{
				// Each result is ANDed into res, so one failed entry makes the whole call return
				// false while the remaining entries are still copied.
				if(file.contains("."))
					res &= copyAsset(am, sourceFolder+"/"+file,destFolder+"/"+file);   
				else  
					res &= copyAssetFolder(am, sourceFolder+ "/" +file,destFolder+"/"+file);   
			}   
			return res;   
		}   
		catch (Exception e) {   
			e.printStackTrace();
			return false;   
		}   

	} 
}
