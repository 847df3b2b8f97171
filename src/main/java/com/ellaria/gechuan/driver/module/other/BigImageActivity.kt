/*
 * Shows one image full screen. start puts the image path into the launching intent under
 * KEY_IMAGE_PATH. onCreate reads the path back under that key and has Glide load it into the image
 * view, and a tap on the image closes the screen.
 */
package com.ellaria.gechuan.driver.module.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.ellaria.gechuan.driver.R
import com.ellaria.gechuan.driver.common.BaseActivity

/**
 * 查看大图：全屏显示一张图片（如拼车小件的货物照片），点击图片关闭
 */
class BigImageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_big_image)

        val imageView = findViewById<ImageView>(R.id.iv_big_image)
        // The path is handed to Glide exactly as read from the intent, including when start was
        // given null.
        Glide.with(this).load(intent.getStringExtra(KEY_IMAGE_PATH)).into(imageView)
        imageView.setOnClickListener { finish() }
    }

    companion object {
        /**
         * Shared between start and onCreate; both must use the same key for the path to reach the
         * screen.
         */
        private const val KEY_IMAGE_PATH = "imagePath"

        fun start(context: Context, imagePath: String?) {
            val intent = Intent(context, BigImageActivity::class.java)
            intent.putExtra(KEY_IMAGE_PATH, imagePath)
            context.startActivity(intent)
        }
    }
}
