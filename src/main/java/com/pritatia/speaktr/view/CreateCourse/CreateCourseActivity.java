/*
 * Screen for creating a course: the user picks an image from the gallery, and the file's path and
 * name are stored in a shared NewCourse. The create button then fills in the remaining fields and
 * submits the course through CourseVM. Picking runs in order: chooser dialog, ACTION_PICK result,
 * storage permission check (or request and its callback), then a MediaStore path lookup. The reply
 * is shown as a toast, in Arabic or English depending on the current language.
 */
package com.pritatia.speaktr.view.CreateCourse;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;

import com.pritatia.speaktr.R;
import com.pritatia.speaktr.data.model.NewCourse;
import com.pritatia.speaktr.util.Constants;
import com.pritatia.speaktr.util.LocaleHelper;

import java.io.File;

public class CreateCourseActivity extends AppCompatActivity {

    ImageView imageView;

    private static final int IMAGE_REQ_CODE = 0;
    Uri selectedImageUri ;
    /**
     * Built once per activity instance and filled in two stages: the image and title when a file
     * is picked, and the remaining fields when create is pressed.
     */
    NewCourse newCourse = new NewCourse();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_course);

        imageView = findViewById(R.id.image_create_course);

        findViewById(R.id.browse).setOnClickListener(v -> showImagePickerDialog());

        findViewById(R.id.create_course).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createCourse();
            }
        });
    }

    /**
     * Only records the file on newCourse and nothing is sent here. The title is the file name with
     * its last extension removed by the regex: "photo.final.jpg" becomes "photo.final", and
     * "image" with no dot stays unchanged.
     */
    private void uploadCourseImage(File imageFile) {
        newCourse.image = imageFile;
        newCourse.title = imageFile.getName().replaceFirst("[.][^.]*$", "");
    }

    /**
     * Each press fetches the same activity-scoped CourseVM and observes a new LiveData from the
     * repository. A null section or a missing meta_data is reported as a connection error.
     */
    private void createCourse() {
        String lang = LocaleHelper.getLanguage(this);
        newCourse.description = "";
        newCourse.lang = lang;
        newCourse.showInList = true;
        newCourse.access = "public";
        CourseVM courseVM = ViewModelProviders.of(this).get(CourseVM.class);
        courseVM.createCourse(newCourse, getApplicationContext()).observe(this, section -> {
            if (section == null || section.meta_data == null) {
                Toast.makeText(this, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            } else {
                // The server's message is chosen by the locale read at the start of this method:
                // Arabic text when it equals Constants.ARABIC, English otherwise.
                Toast.makeText(this, lang.equals(Constants.ARABIC) ? section.meta_data.user_messages.ar
                        : section.meta_data.user_messages.en, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showImagePickerDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Select Image: ")
                .setCancelable(true)
                .setItems(new String[]{"From Gallery"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The dialog has a single item, so index 0 is the only choice that starts
                        // the gallery pick.
                        if (which==0) {
                            Intent getPhotosIntent = new Intent(Intent.ACTION_PICK);
                            getPhotosIntent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(getPhotosIntent,IMAGE_REQ_CODE);
                        }
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The URI is stored in a field before the permission check so that
        // onRequestPermissionsResult can read it later if the permission has to be requested
        // first.
        if (requestCode==IMAGE_REQ_CODE && resultCode==RESULT_OK) {
            selectedImageUri = data.getData();

            if (ActivityCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED)
                readFileFromSelectedURI();
            else
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},1);
        }
        
    }

    /**
     * Looks up the MediaStore DATA column for the picked URI to get a filesystem path. That path
     * both previews the image and becomes the File stored on newCourse. If the query returns no
     * cursor, nothing happens.
     */
    private void readFileFromSelectedURI() {

        String[] filePath = { MediaStore.Images.Media.DATA };
        Cursor c = getContentResolver().query(selectedImageUri,filePath,null,null,null);
        if (c != null) {
            c.moveToFirst();
            // Only the first row's first column is read, because the projection asks for the DATA
            // column alone.
            String imageFilePath =c.getString(0);
            c.close();
            // providers that keep the image elsewhere give no file path
            if (imageFilePath == null) {
                Toast.makeText(this,"Can not Read Image",Toast.LENGTH_SHORT).show();
                return;
            }

            File selected_file = new File(imageFilePath);

            imageView.setImageURI(Uri.parse(imageFilePath));

            uploadCourseImage(selected_file);
        }
    }

    /**
     * The request code is not checked, so any permission result with a first grant reads the URI
     * stored in onActivityResult. A denial, or an empty result array, shows the read-failure
     * toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED)
        readFileFromSelectedURI();
        else
        Toast.makeText(this,"Can not Read Image",Toast.LENGTH_SHORT).show();

    }
}
