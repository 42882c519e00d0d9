/*
 * Declares the single injection entry point that fills a RecordCreateActivity's dependencies.
 */
package com.telladex.yingbao.record.create;

interface RecordCreateComponent {
    void inject(RecordCreateActivity activity);
}
