/*
 * Asks the user to confirm a resource download, then fetches a zip on an AsyncTask and unpacks it
 * into a folder chosen by type. It then records that folder's size and file count in preferences.
 * A confirm click starts DownloadTask. The task creates the zip file, streams the body while
 * updating the progress ring, and on success calls saveResourceStats. That unzips, dismisses the
 * dialog and fires finishCallback. Download and unzip errors show a toast and dismiss the dialog.
 */
package com.almelio.lib.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.almelio.lib.R;
import com.almelio.lib.utils.FileSizeUtils;
import com.almelio.lib.utils.PrefsManager;
import com.almelio.lib.utils.ToastUtil;
import com.almelio.lib.widget.CircleProgressViewaf;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class DownLoadResouceDialog {
    Context context;
    private final View contentView;
    private final AlertDialog dialog;
    private String url;
    private RelativeLayout tipLayout;
    private RelativeLayout progressLayout;
    private CircleProgressViewaf progressView;
    /**
     * Assigned in onPreExecute, then read by doInBackground and saveResourceStats.
     */
    File zipFile;

    /**
     * Selects the download folder, the unpack folder and the preference keys. Only 150, 143 and
     * 151 have branches.
     */
    private int resourceType;//资源类型

    public DownLoadResouceDialog(Context context, String url, int type) {
        this.context = context;
        this.url = url;
        this.resourceType = type;
        contentView = LayoutInflater.from(context).inflate(R.layout.resouce_down, null);
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.getWindow().setContentView(contentView);
        // Back presses cannot close the dialog. It closes through the cancel button or the
        // download and unzip outcomes.
        dialog.setCancelable(false);
        initViews();
    }

    private void initViews() {
        TextView cancelView = (TextView) contentView.findViewById(R.id.down_cancle);
        TextView confirmView = (TextView) contentView.findViewById(R.id.down_confirm);
        tipLayout = (RelativeLayout) contentView.findViewById(R.id.down_tishi);
        progressLayout = (RelativeLayout) contentView.findViewById(R.id.down_process);
        progressView = (CircleProgressViewaf) contentView.findViewById(R.id.circleProgressbar);
        tipLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDownload();
            }
        });
    }

    private void startDownload() {
        tipLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        //启动下载线程
        Log.e("TAG", "downLoadZip: ====start");

        DownloadTask task = new DownloadTask();
        // execute() runs onPreExecute synchronously on this thread, so zipFile is set before
        // doInBackground reads it.
        task.execute();

    }

    /**
     * Runs from onPostExecute. It unpacks zipFile into the type's folder, then measures that whole
     * folder and stores the size and count under type-specific keys. The measurement includes
     * files left there by earlier unpacks.
     */
    private void saveResourceStats() {
        try {
            String catalog = null;
            // 按资源类型选择解压目录
            if (resourceType == 150) {
                catalog = "/AAB/";
            } else if (resourceType == 143) {
                catalog = "/AAD/";
            } else if (resourceType == 151) {
                catalog = "/AAE/";
            }

            // Created when absent. It is a sibling of the folder the zip was saved in, not the
            // same one.
            File zip2file = new File(context.getExternalFilesDir(null), catalog);
            Log.e("TAG", "compareFile_MD5: zip2file==" + zip2file.exists());
            if (!zip2file.exists()) {
                zip2file.mkdirs();
            }
            // unzip always returns 0. It dismisses the dialog and calls finishCallback before the
            // stats below are saved.
            Log.e("TAG", "upZipFile: number==" + unzip(zipFile, zip2file.getAbsolutePath()));

            long folderSize = FileSizeUtils.getFolderSize(zip2file);
            int folderNumber = FileSizeUtils.getFileCount(zip2file);
            Log.e("TAG", "hpf==保存==: folderSize==" + folderSize + "...folderNumber==" + folderNumber);

            if (resourceType == 150) {
                PrefsManager.getPreferences().edit().putLong("resouce_size", folderSize).commit();
                PrefsManager.getPreferences().edit().putInt("resouce_number", folderNumber).commit();
            } else if (resourceType == 143) {
                PrefsManager.getPreferences().edit().putLong("CELE_resouce_size", folderSize).commit();
                PrefsManager.getPreferences().edit().putInt("CELE_resouce_number", folderNumber).commit();
            } else if (resourceType == 151) {
                PrefsManager.getPreferences().edit().putLong("little_game_size", folderSize).commit();
                PrefsManager.getPreferences().edit().putInt("little_game_number", folderNumber).commit();
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show("下载资源失败", Toast.LENGTH_LONG);
            dialog.dismiss();
        }
    }

    /**
     * Extracts every entry under descDir with a 1 KB buffer and skips any entry whose canonical
     * path lies outside descDir. File entries get their parent folders from resolveFile. The
     * ZipFile is closed even on error, but the dismiss and callback run only after every entry has
     * been written.
     */
    @SuppressWarnings("rawtypes")
    public int unzip(File zipFile, String descDir) throws ZipException,
            IOException {
        File pathFile;
        ZipFile zip = new ZipFile(zipFile);
        try {
            for (Enumeration entries = zip.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                byte buf[] = new byte[1024];
                int readedBytes;
                /*
                 * 判断读到的是文件夹还是文件，如果是文件夹则创建到指定目录，如果是文件则存储文件
                 */
                if (entry.isDirectory()) {
                    Log.e("upZipFile", "ze.getName() = " + entry.getName());
                    String dirPath = descDir + "/" + entry.getName();
                    // Reads the path's ISO-8859-1 bytes back as GB2312. An ASCII-only name comes
                    // out unchanged.
                    String str = new String(dirPath.getBytes("8859_1"), "GB2312");
                    Log.e("upZipFile", "str = " + str);
                    pathFile = new File(str);
                    // An entry such as "../x" resolves above descDir and is skipped.
                    if (!isInsideDir(descDir, pathFile)) {
                        continue;
                    }
                    pathFile.mkdir();
                } else {
                    Log.e("upZipFile", "ze.getName() = " + entry.getName());
                    if (!isInsideDir(descDir, new File(descDir, entry.getName()))) {
                        continue;
                    }
                    OutputStream os = new BufferedOutputStream(new FileOutputStream(
                            resolveFile(descDir, entry.getName())));
                    try {
                        InputStream is = new BufferedInputStream(zip.getInputStream(entry));
                        while ((readedBytes = is.read(buf, 0, 1024)) != -1) {
                            os.write(buf, 0, readedBytes);
                        }
                        is.close();
                    } finally {
                        os.close();
                    }
                }
            }
        } finally {
            // Closing the zip file also closes the entry streams it opened.
            zip.close();
        }
        Log.e("upZipFile", "finishssssssssssssssssssss");
        // An IOException from any entry skips this and propagates to saveResourceStats.
        dialog.dismiss();
        if (finishCallback != null) {
            finishCallback.onFinish();
        }
        return 0;

    }

    /**
     * Canonical paths resolve ".." and symlinks before comparing. The separator suffix keeps base
     * "/a/b" from accepting "/a/bc/x".
     */
    private static boolean isInsideDir(String baseDir, File file) throws IOException {
        String base = new File(baseDir).getCanonicalPath();
        String target = file.getCanonicalPath();
        return target.equals(base) || target.startsWith(base + File.separator);
    }

    /**
     * Splits on "/" and creates each parent folder, then returns a File for the last segment. For
     * example, "img/a/b.png" under "/d" builds "/d/img/" and then "/d/img//a/", which File
     * normalizes, and yields "/d/img/a/b.png". A name with no slash maps straight into baseDir.
     */
    public static File resolveFile(String baseDir, String fileName) {
        Log.e("TAG", "upZipFile: baseDIr====" + baseDir);
        String[] dirs = fileName.split("/");
        File ret = null;
        if (dirs.length > 1) {
            for (int i = 0; i < dirs.length - 1; i++) {
                baseDir = baseDir + "/" + dirs[i] + "/";
                File dir = new File(baseDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                    Log.e("upZipFile", "create dir = " + baseDir + "/" + dirs[i]);
                }
            }

            ToastUtil.show("解压完成", Toast.LENGTH_LONG);
            Log.e("upZipFile", "getRealFileName:=== " + baseDir);
            ret = new File(baseDir, dirs[dirs.length - 1]);
            Log.e("upZipFile", "2ret = " + ret);
        } else {
            ret = new File(baseDir, fileName);
        }
        return ret;
    }

    /**
     * Null means unzip finishes without notifying anyone.
     */
    public DownLoadFinishCallBack finishCallback;

    public interface DownLoadFinishCallBack {
        public void onFinish();
    }

    public void setFinishCallback(DownLoadFinishCallBack finishCallback) {
        this.finishCallback = finishCallback;
    }

    /**
     * Downloads url into zipFile. onPreExecute creates the file on the main thread. doInBackground
     * streams the body and publishes percentages. onPostExecute unpacks only when the returned
     * byte count is not negative.
     */
    class DownloadTask extends AsyncTask<Void, Integer, Long> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // 创建文件.zip 文件
            String filePath = null;
            if (resourceType == 150) {
                filePath = "/AAA/";
            } else if (resourceType == 143) {
                filePath = "/AAC/";
            } else if (resourceType == 151) {
                filePath = "/AAF/";
            }

            File zipDir = new File(context.getExternalFilesDir(null), filePath);
            if (!zipDir.exists()) {
                zipDir.mkdirs();
            }
            //创建一个文件
            zipFile = new File(zipDir, System.currentTimeMillis() + ".zip");

            if (!zipFile.exists()) {
                try {
                    zipFile.createNewFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }


        @Override
        protected void onProgressUpdate(Integer... progress) {
            // The two-value call sent at the start leaves the ring unchanged. A single value is a
            // percentage for the ring.
            if (progress.length > 1) {
                int incomplete = progress[1];
                if (incomplete > 0) {

                }
            } else {
                progressView.setProgress(progress[0]);
            }
        }


        @Override
        protected Long doInBackground(Void... params) {
            Log.e("TAG", "doInBackground: length===  doInBackground");
            long total = 0;
            InputStream is;
            FileOutputStream fos;
            try {
                URL downloadUrl = new URL(url);
                Log.e("TAG==", "doInBackground: url===" + downloadUrl);
                HttpURLConnection urlConnection = (HttpURLConnection) downloadUrl.openConnection();
                urlConnection.setConnectTimeout(5 * 1000);
                urlConnection.setReadTimeout(5 * 1000);
                // Returns -1 when the server sends no length. copyStream then copies without
                // publishing progress.
                int length = urlConnection.getContentLength();
                Log.e("TAG", "doInBackground: length===" + length);
                this.publishProgress(0, length);
                int responseCode = urlConnection.getResponseCode();
                Log.e("TAG", "doInBackground: responseCode===" + responseCode);
                // Any status other than 200, such as 404, becomes an IOException handled by the
                // catch below.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    is = urlConnection.getInputStream();
                    fos = new FileOutputStream(zipFile);
                    total = this.copyStream(is, fos, length);
                    Log.e("TAG", "doInBackground incomplete bytesCopied=" + total + ", length==" + length);
                    is.close();
                    fos.close();
                    // copyStream reports read and write errors as -1 instead of throwing, so this
                    // puts them back on the failure path.
                    if (total < 0) {
                        throw new IOException("download broken off");
                    }
                } else {
                    throw new IOException("response " + responseCode);
                }
            } catch (Exception e) {
                // -1 makes onPostExecute return without unzipping.
                total = -1;
                ToastUtil.show("下载资源失败", Toast.LENGTH_LONG);
                dialog.dismiss();
                Log.e("TAG", "doInBackground: error==" + e.getMessage());
                e.printStackTrace();
            }
            return total;
        }

        /**
         * 下载
         *
         * @param input       输入流
         * @param output      输出流
         * @param totalLength 总长度
         * @return 已复制的字节数，读写出错时为 -1
         */
        private int copyStream(InputStream input, OutputStream output, int totalLength) {
            // Percent is computed in long to avoid int overflow. For example, 25,000,000 of
            // 50,000,000 bytes gives 50, while 25,000,000 * 100 is past int range.
            int current = 0;
            try {
                byte[] buffer = new byte[1024];
                int len = 0;
                while ((len = input.read(buffer, 0, buffer.length)) > -1) {
                    output.write(buffer, 0, len);
                    current += len;
                    if (totalLength > 0) {
                        this.publishProgress((int) (current * 100L / totalLength));
                    }
                }
                output.flush();
            } catch (IOException e) {
                e.printStackTrace();
                current = -1;
            } finally {
                // Both streams are closed here, so the close calls back in doInBackground act on
                // streams that are already closed.
                try {
                    if (input != null) {
                        input.close();
                    }
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return current;
        }


        @Override
        protected void onPostExecute(Long result) {
            super.onPostExecute(result);
            // On failure, the error toast and dismiss already happened in doInBackground.
            if (result < 0) {
                return;
            }
            ToastUtil.show("文件下载完成", Toast.LENGTH_LONG);
            saveResourceStats();
        }
    }
}
