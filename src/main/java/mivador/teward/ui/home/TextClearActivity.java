/*
 * Lists document files found through MediaStore and lets the user select and delete them. initData
 * starts a worker thread that fills list with one MusicBean per matching file and then messages
 * mHandler, which hands list to the adapter on the main thread. Item taps and the select-all
 * toggle set each bean's select flag and keep index as the count shown in the delete prompt. A
 * confirmed delete runs getDelete on another worker thread, and two seconds later mHandler removes
 * the selected beans from list and resets the selection.
 */
package mivador.teward.ui.home;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import mivador.teward.R;
import mivador.teward.adapter.TextAdapter;
import mivador.teward.base.BaseActivity;
import mivador.teward.bean.MusicBean;
import mivador.teward.dialog.DeleteDialog;
import mivador.teward.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TextClearActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_tv_back)
    TextView title_tv_back;
    @BindView(R.id.picture_check)
    ImageView picture_check;
    @BindView(R.id.delete_file)
    TextView delete_file;
    private DeleteDialog deleteDialog;
    TextAdapter adapter;
    /**
     * Whether the last select-all press selected everything; if so, the next press clears the
     * selection instead.
     */
    private boolean isSelectAll = false;
    /**
     * Count of selected documents, used only in the delete prompt text.
     */
    private int index = 0;
    List<MusicBean> list;
    /**
     * Each entry is matched as a path suffix in the MediaStore query.
     */
    String[] strings = new String[]{".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", "txt"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_clear;
    }

    @Override
    protected void initData() {
        getDialogLoading("获取中");
        list = new ArrayList<>();
        title_tv_back.setText("文档清理");
        adapter = new TextAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        Runnable loadfileyRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread, and only the message sent to mHandler touches the
                // views.
                getSpecificTypeOfFile(TextClearActivity.this, strings);
                Message message = new Message();
                // A message with what 2 signals that loading is done; 1 signals that deletion is
                // done.
                message.what = 2;
                mHandler.sendMessage(message);
            }
        };
        new Thread(loadfileyRunnable).start();
        adapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position, List<MusicBean> list) {
                MusicBean bean = list.get(position);
                // Toggles one bean and adjusts the count: tapping two unselected items makes index
                // 2, and tapping one of them again makes it 1.
                if (!bean.isSelect()) {
                    index++;
                    bean.setSelect(true);
                } else {
                    index--;
                    bean.setSelect(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.title_layout_back, R.id.picture_check_all, R.id.picture_check, R.id.delete_file})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.delete_file:
                String msg = "是否确定删除这" + index + "个文档?删除后不可能恢复~";
                deleteDialog = DeleteDialog.newInstance("删除文档", msg, "取消", "确定");
                deleteDialog.setOnPromptListener(new DeleteDialog.OnPromptListener() {
                    @Override
                    public void onPrompt(boolean confirm) {
                        // Nothing happens on cancel; on confirm the files are removed on a new
                        // thread.
                        if (confirm) {
                            getDialogLoading("删除中");
                            Runnable delete = new Runnable() {
                                @Override
                                public void run() {
                                    getDelete();
                                    // Posting through delete_file runs the message send on the
                                    // main thread, two seconds after getDelete returns.
                                    delete_file.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Message message = new Message();
                                            message.what = 1;
                                            mHandler.sendMessage(message);
                                        }
                                    }, 2000);

                                }
                            };


                            new Thread(delete).start();
                        }
                    }
                });
                deleteDialog.show(getSupportFragmentManager(), "Dialog");
                break;
            case R.id.picture_check_all:
            // Both check views toggle the whole list rather than one item.
            case R.id.picture_check:
                selectAllMain();
                break;
            case R.id.title_layout_back:
                finish();
                break;
        }
    }


    /**
     * 全部选中
     */
    private void selectAllMain() {
        if (adapter == null) {
            return;
        }
        // With 5 items, the first press selects all of them and sets index to 5, and the second
        // press clears them and sets index to 0.
        if (!isSelectAll) {
            for (int i = 0, size = list.size(); i < size; i++) {
                list.get(i).setSelect(true);
            }
            isSelectAll = true;
            picture_check.setImageResource(R.mipmap.ic_picture_check);
            index = list.size();
        } else {
            for (int i = 0, size = list.size(); i < size; i++) {

                list.get(i).setSelect(false);
            }
            picture_check.setImageResource(R.mipmap.ic_uncheck);
            isSelectAll = false;
            index = 0;
        }
        adapter.notifyDataSetChanged();
    }


    /**删除文件
     *
     */
    private void getDelete() {
        // For each selected bean, removes the MediaStore row whose data column equals its path.
        // The file on disk is deleted only when a row was removed; otherwise the failure is just
        // logged.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                Log.d("==--","缓存大小: " + list.get(i).getPath());
                Uri mImageUri = MediaStore.Files.getContentUri("external");
                int delete = getContentResolver().delete(mImageUri, MediaStore.Images.Media.DATA + "= ?", new String[]{list.get(i).getPath()});
                if (delete >0) {
                    FileUtils.deleteFileSafely(new File(list.get(i).getPath()));
                } else {
                    Log.d("==--", "删除文件失败");
                }
            }
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setText("已完成");
                    stopAnimation();
                    // Walks backwards so that a removal never shifts an item still to be visited:
                    // with a, b and c where b and c are selected, c is removed at i = 3 and b at i
                    // = 2.
                    for (int i = list.size(); i > 0; i--) {
                        MusicBean bean = list.get(i - 1);
                        if (bean.isSelect()) {
                            list.remove(bean);
                        }
                    }
                    // Nothing is selected after the delete.
                    index = 0;
                    isSelectAll = false;
                    picture_check.setImageResource(R.mipmap.ic_uncheck);
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    setText("已完成");
                    stopAnimation();
                    // Gives the freshly loaded list to the adapter.
                    adapter.notifyAdapter(list, false);


                    break;

            }
        }

    };

    /**
     * Queries MediaStore for files whose data column ends with any of the given extensions and
     * appends a MusicBean for each one to list. The selection joins one LIKE clause per extension
     * with OR, so ".doc" and ".xls" give _data LIKE '%.doc' OR _data LIKE '%.xls'. Rows come
     * sorted by date_modified ascending and are read from last to first, so the newest file is
     * added first. A null cursor adds nothing.
     */
    public void getSpecificTypeOfFile(Context context, String[] extension)
    {
        Uri mSpecificTypeOfFileUri = MediaStore.Files.getContentUri("external");
        String ORDER_BY = "date_modified ASC";  // 按日期排序
        String[] projection = new String[]{
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.TITLE
        };

        String selection = "";  // 查询条件
        for (int i = 0; i < extension.length; i++){
            if (i != 0)                                {selection = selection + " OR ";}
            selection = selection + MediaStore.Files.FileColumns.DATA + " LIKE '%" + extension[i] + "'";
        }

        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(mSpecificTypeOfFileUri, null, selection, null, ORDER_BY);
        if (cursor == null) {
            return;
        }
        // 得到Cursor里面的数据
        if (cursor.moveToLast()) {
            do {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                int dura = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                File StorePath = new File(path);

                String extensionT = "";
                // If the path has no dot, lastIndexOf returns -1 and the whole path is kept.
                extensionT = path.substring(path.lastIndexOf(".")+1);

                MusicBean bean = new MusicBean();
                bean.setSelect(false);
                bean.setPath(path);
                bean.setName(StorePath.getName());
                // The name, modification time and size come from the file on disk, not from the
                // cursor row.
                bean.setTime(StorePath.lastModified());
                bean.setSize(StorePath.length());
                list.add(bean);

            } while (cursor.moveToPrevious());
        }
        cursor.close();
    }





    public void testDelete(File file) throws Exception {

    }
}
