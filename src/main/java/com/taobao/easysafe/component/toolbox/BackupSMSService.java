package com.taobao.easysafe.component.toolbox;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.util.Xml;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.taobao.easysafe.R;
import com.taobao.easysafe.model.SmsInfo;
import com.taobao.easysafe.util.JsonParser;
import com.taobao.easysafe.util.PreferenceUtils;
import com.taobao.easysafe.util.StorageUtils;

import org.apache.http.Header;
import org.xmlpull.v1.XmlSerializer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.List;

public class BackupSMSService extends Service {
	private File backupFile = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Toast.makeText(this, "正在备份..", Toast.LENGTH_SHORT).show();
		// Order matters: uploadBackup reads backupFile, which exportSms assigns, and sends
		// what that export wrote in full.
		exportSms();
		uploadBackup();
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Method to backup local sms to a file
	 * 
	 */
	private void exportSms() {
		backupFile = new File(StorageUtils.getAppStorageDir(), "backup.xml");
		Log.i("BackupSMSService", "file:" + backupFile);
		try {
			if (!backupFile.exists()) {
				backupFile.createNewFile();
			}
			List<SmsInfo> smsInfos = SmsReader.getAllSms(this);
			Log.i("BackupSMSService", "" + smsInfos.size());
			XmlSerializer serializer = Xml.newSerializer();
			// Opening the stream truncates any earlier backup, so each run replaces the file.
			FileOutputStream out = new FileOutputStream(backupFile);
			serializer.setOutput(out, "utf-8");
			serializer.startDocument("utf-8", true);
			serializer.startTag(null, "smsinfos");
			for (SmsInfo info : smsInfos) {
				serializer.startTag(null, "sms");
				serializer.startTag(null, "type");
				serializer.text(info.getType() + "");
				serializer.endTag(null, "type");
				serializer.startTag(null, "address");
				// Concatenating with "" writes a null address as the text "null".
				serializer.text(info.getAddress() + "");
				serializer.endTag(null, "address");
				serializer.startTag(null, "body");
				serializer.text(info.getBody());
				serializer.endTag(null, "body");
				serializer.endTag(null, "sms");
				out.flush();
			}
			serializer.endTag(null, "smsinfos");
			serializer.endDocument();
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			// A broken export is not uploaded.
			backupFile.delete();
			showMessage("备份失败");
		}
	}
	
	private void showToastResource(int resid){
		Toast.makeText(this, resid, Toast.LENGTH_SHORT).show();
		
	}

	private void uploadBackup() {
		
		String name = PreferenceUtils.getString(this, "login", "username", "");
		// A stored login name is required; without one, the backup stays local.
		if(!"".equals(name)){
			if(backupFile.exists() && backupFile.length()>0){
				Log.i("BackupSMSService", "NAME :"+name);
				AsyncHttpClient client = new AsyncHttpClient();
				client.setTimeout(30000);
				RequestParams params = new RequestParams();
				params.put("name", name);
				try {
					params.put("file", backupFile);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				client.post("https://sync-service.example/action/backup",params,new AsyncHttpResponseHandler(){
					
					@Override
					public void onSuccess(int statusCode, Header[] headers,byte[] responseBody) {
						if(statusCode==200){
							String response = new String(responseBody);
							// An empty body, a missing "result", "0" and "1" each show a different
							// message. Other numbers show nothing, and non-numeric text makes
							// parseInt throw.
							if("".equals(response)){
								showToastResource(R.string.net_failed);
							}else{
								String result = JsonParser.getJsonString(response, "result");
								if(result==null){
									showToastResource(R.string.not_known_failed);
								}else{
									int res = Integer.parseInt(result);
									if(res==0){
										showMessage("备份失败");
									}else if(res==1){
										showMessage("备份成功");
									}
								}
							}
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						
						showMessage("备份失败");
					}
				});
			}
		}
	}
	
	private void showMessage(String message){
		Toast.makeText(this,""+message, Toast.LENGTH_SHORT).show();
	}

}
