/*
 * Deletes directory trees and single files, and copies one app asset into a file path.
 * deleteDirectory works depth-first: it calls delFile for each plain file and calls itself for
 * each subdirectory, and it stops at the first failure. A directory is removed only after its
 * contents are gone. Failures come back as false, or are logged and swallowed for the asset copy,
 * rather than thrown.
 */
package com.syvavel.ttzlzq.utils;

import android.content.Context;

import com.privetra.microtalk.exception.ExceptionUtils;
import com.privetra.microtalk.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FileUtils {

    public static boolean deleteDirectory(String sPath) {
        try {
            // A trailing separator is appended before the File is built, so "a/b" becomes "a/b/".
            if (!sPath.endsWith(File.separator)) {
                sPath = sPath + File.separator;
            }
            File dirFile = new File(sPath);
            //如果dir对应的文件不存在，或者不是一个目录，则退出
            if (!dirFile.exists() || !dirFile.isDirectory()) {
                return false;
            }
            boolean flag = true;
            //删除文件夹下的所有文件(包括子目录)
            File[] files = dirFile.listFiles();
            for (int i = 0; i < files.length; i++) {
                //删除子文件
                if (files[i].isFile()) {
                    flag = delFile(files[i].getAbsolutePath());
                    // The first failed deletion ends the loop, and the remaining entries stay on
                    // disk.
                    if (!flag) break;
                } //删除子目录
                else if (files[i].isDirectory()) {
                    flag = deleteDirectory(files[i]
                            .getAbsolutePath());
                    if (!flag) break;
                }
            }
            // After a partial failure the directory itself is left in place; File.delete only
            // succeeds on an empty directory, so it runs last.
            if (!flag) {
                System.out.println("删除目录失败！");
                return false;
            }
            //删除当前目录
            if (dirFile.delete()) {
                System.out.println("删除目录" + sPath + "成功！");
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {

        }
        // Any exception thrown inside the try is swallowed, and the method reports false.
        return false;
    }

    /**
     * A null path or a missing file counts as success, so false means an existing file could not
     * be deleted.
     */
    public static boolean delFile(String filePath) {
        if (filePath == null)
            return true;
        File file = new File(filePath);
        if (file.exists()) {
            if (file.delete()) {
                return true;
            } else
                return false;
        } else
            return true;
    }

    /**
     * 从assets中复制单个文件到目标路径
     *
     * @param context    Context
     * @param assetsName String  assets中的文件名
     * @param newPath    String  复制后路径
     */
    public static void copyAssetsToDst(Context context, String assetsName, String newPath) {
        LogUtils.INSTANCE.d("copyAssetsToDst "+newPath);
        try {
                // Parent directories are created first so the output stream can open;
                // createNewFile does nothing if the file exists, and FileOutputStream then
                // overwrites its contents.
                File dstFile = new File(newPath);
                if(!(dstFile.getParentFile().exists())){
                    dstFile.getParentFile().mkdirs();
                }
                dstFile.createNewFile();
                InputStream is = context.getAssets().open(assetsName);
                FileOutputStream fos = new FileOutputStream(dstFile);
                // The copy moves up to 1024 bytes per pass until read returns -1 at the end of the
                // asset.
                byte[] buffer = new byte[1024];
                int byteCount;
                while ((byteCount = is.read(buffer)) != -1) {//循环从输入流读取 buffer字节
                    fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                }
                fos.flush();//刷新缓冲区
                is.close();
                fos.close();

        } catch (Exception e) {
            // Errors are printed and logged, then swallowed, so the caller gets no failure signal.
            e.printStackTrace();
            LogUtils.INSTANCE.d("copyAssetsToDst = "+ExceptionUtils.getStackTraceAsString(e));
        }
    }

}
