/*
 * Declares the single injection point, which fills a RecordDetailActivity.
 */
package com.telladex.yingbao.record.detail;

interface RecordDetailComponent {

    void inject(RecordDetailActivity activity);
}
