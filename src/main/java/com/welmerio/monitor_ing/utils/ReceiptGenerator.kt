/*
 * Builds plain-text receipts for a fixed-width printer line: 48 characters when paperSize is 80,
 * and 32 otherwise. buildRealReceipt picks one of five layouts by designId and appends the receipt
 * line by line to a StringBuilder. The helpers for centring, two-column rows, dividers and
 * label/value pairs all pad with spaces against that same width. Amounts come from the toRupiah
 * extensions, and string replacement either strips the "Rp" symbol or adds a space after it. Every
 * appended line ends with "\n" except the unknown-design message.
 */
package com.welmerio.monitor_ing.utils

import com.welmerio.monitor_ing.models.CartItem

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ReceiptGenerator {

    /**
     * Any paperSize other than 80, including an unexpected value, gives 32 columns.
     */
    fun getMaxChars(paperSize: Int): Int = if (paperSize == 80) 48 else 32

    fun makeCenter(text: String, paperSize: Int): String {
        var t = text
        val maxChars = getMaxChars(paperSize)
        if (t.length > maxChars) t = t.take(maxChars)
        // Only left padding is added, and an odd remainder rounds down: "TOKO" at 32 columns gets
        // (32 - 4) / 2 = 14 spaces. Text longer than the width has already been cut, not wrapped.
        val spaces = (maxChars - t.length) / 2
        return " ".repeat(spaces) + t
    }

    fun makeRow(left: String, right: String, paperSize: Int): String {
        val maxChars = getMaxChars(paperSize)
        // Right-aligns the right text against the width: "SUB TOTAL" (9 chars) and "Rp 10.000" (9
        // chars) at 32 columns leave 14 spaces between them.
        val spaces = maxChars - left.length - right.length
        // When spaces is zero or less, left is shortened so that it, one space and right fill
        // exactly the width. For example, a 30-char left and a 5-char right at 32 columns become
        // 26 chars, a space and the right text.
        return if (spaces > 0) left + " ".repeat(spaces) + right else left.take(maxChars - right.length - 1) + " " + right
    }

    fun makeDivider(paperSize: Int): String = "-".repeat(getMaxChars(paperSize))

    fun makeLabelValue(label: String, value: String, paperSize: Int): String {
        val maxChars = getMaxChars(paperSize)
        // The label column is padded or cut to a fixed width. At 32 columns, "No Faktur" becomes
        // 11 chars plus ": ", which leaves 19 chars for the value on the first line.
        val labelWidth = if (paperSize == 80) 16 else 11
        val combined = "${if (label.length > labelWidth) label.take(labelWidth) else label.padEnd(labelWidth)}: $value"

        return if (combined.length > maxChars) {
            // Overflow is split every maxChars characters regardless of word boundaries, and
            // continuation lines start at column zero rather than under the value.
            combined.chunked(maxChars).joinToString("\n")
        } else {
            combined
        }
    }

    fun buildRealReceipt(
        designId: Int, paperSize: Int, salesId: String, items: List<CartItem>,
        diskon: Double?, total: Double, coName: String, coAddr: String, coCity: String,
        payAmount: Double, change: Double, kasir: String, pelanggan: String, footerText: String,
        sales: Boolean = false, tempo: Boolean = false
    ): String {
        // The receipt shows the time it is built, formatted in the device locale, not a time
        // passed in by the caller.
        val dateTime = SimpleDateFormat("dd/MM/yy HH:mm", Locale.getDefault()).format(Date())
        val sb = StringBuilder()

        when (designId) {
            1 -> {
                sb.append(makeCenter(coName, paperSize) + "\n")
                sb.append(makeCenter(coAddr, paperSize) + "\n")
                sb.append(makeCenter(coCity, paperSize) + "\n")
                sb.append(makeDivider(paperSize) + "\n")

                sb.append(makeLabelValue("No Faktur", salesId, paperSize) + "\n")
                sb.append(makeLabelValue("Tanggal", dateTime, paperSize) + "\n")
                sb.append(makeLabelValue("Pelanggan", pelanggan, paperSize) + "\n")
                sb.append(makeLabelValue("Kasir", kasir, paperSize) + "\n")

                sb.append(makeDivider(paperSize) + "\n")
                for (item in items) {
                    // Long product names are hard-split into full-width lines before the quantity
                    // row.
                    val lines = item.product.name.chunked(getMaxChars(paperSize))
                    for (line in lines) sb.append(line + "\n")

                    val subtotal = item.qty * item.price
                    // Removing "Rp" leaves bare formatted numbers for quantity, price and
                    // subtotal, and the subtotal is truncated to an integer before formatting.
                    val qtyPrice = "${item.qty.toRupiah().replace("Rp","")} x ${item.price.toRupiah().replace("Rp","")}"
                    sb.append(makeRow(qtyPrice, subtotal.toInt().toRupiah().replace("Rp",""), paperSize) + "\n")
                }

                sb.append(makeDivider(paperSize) + "\n")
                sb.append(makeRow("SUB TOTAL", total.toRupiah().replace("Rp", "Rp "), paperSize) + "\n")
                // A null diskon prints as the plain string "0" with no currency prefix.
                sb.append(makeRow("DISKON", (diskon?.toRupiah()?.replace("Rp", "Rp ") ?: 0).toString(), paperSize) + "\n")
                // total is printed as SUB TOTAL and the discount is subtracted only here, so total
                // is expected to be the pre-discount sum.
                val grandTotal = total - (diskon ?: 0.0)
                sb.append(makeRow("GRAND TOTAL", grandTotal.toRupiah().replace("Rp", "Rp "), paperSize) + "\n")

                // Payment lines appear only when sales is true. tempo chooses between a down
                // payment with the remaining balance and a cash payment with change.
                if (sales) {
                    sb.append(makeDivider(paperSize) + "\n")
                    sb.append(makeRow("TIPE TRANSAKSI", if (tempo) "TEMPO" else "TUNAI", paperSize) + "\n")
                    if (tempo) {
                        sb.append(makeRow("DIBAYAR (DP)", payAmount.toRupiah().replace("Rp", "Rp "), paperSize) + "\n")
                        val sisa = grandTotal - payAmount
                        // A fully paid or overpaid tempo sale shows 0. For example, grandTotal
                        // 100000 and payAmount 40000 leave 60000.
                        sb.append(makeRow("SISA TAGIHAN", (if (sisa > 0) sisa.toRupiah().replace("Rp", "Rp ") else 0).toString(), paperSize) + "\n")
                    } else {
                        sb.append(makeRow("DIBAYAR (CASH)", payAmount.toRupiah().replace("Rp", "Rp "), paperSize) + "\n")
                        // Change is computed here from payAmount and grandTotal rather than taken
                        // from the change parameter, and an underpayment shows 0.
                        val kembali = payAmount - grandTotal
                        sb.append(makeRow("KEMBALIAN", (if(kembali > 0) kembali.toRupiah().replace("Rp", "Rp ") else 0).toString(), paperSize) + "\n")
                    }
                }
                sb.append(makeDivider(paperSize) + "\n")

                // Word-wrapping untuk Footer agar tidak terpotong
                val footerLines = footerText.split("\n")
                // Each non-blank footer line is trimmed and word-wrapped on its own, so explicit
                // line breaks in footerText are kept.
                for (line in footerLines) {
                    if (line.trim().isNotEmpty()) {
                        sb.append(wrapTextCenter(line.trim(), paperSize))
                    }
                }
            }
            2 -> {
                sb.append(makeCenter(coName, paperSize) + "\n")
                sb.append(makeCenter("ID: $salesId", paperSize) + "\n")
                sb.append(makeCenter(dateTime, paperSize) + "\n")
                sb.append(makeDivider(paperSize) + "\n")
                for (item in items) {
                    val subtotal = item.qty * item.price
                    // The name is cut to 12 chars, and quantity and price are printed as raw
                    // numbers. makeRow shortens this left text further if it would meet the
                    // subtotal.
                    val leftTxt = "${item.product.name.take(12)} ${item.qty}x${item.price.toInt()}"
                    sb.append(makeRow(leftTxt, subtotal.toInt().toString(), paperSize) + "\n")
                }
                sb.append(makeDivider(paperSize) + "\n")
                // This and the other compact designs show only the discounted total, truncated to
                // an integer and printed without grouping separators.
                sb.append(makeRow("TOTAL", "Rp ${(total - (diskon ?: 0.0)).toInt()}", paperSize) + "\n")
                sb.append(makeDivider(paperSize) + "\n")
                // The footer is centred as one string, so a footer longer than the width is cut
                // rather than wrapped.
                sb.append(makeCenter(footerText, paperSize) + "\n")
            }
            3 -> {
                sb.append(makeCenter(coName, paperSize) + "\n")
                sb.append(makeDivider(paperSize) + "\n")
                // The queue number is the last three characters of salesId, so "INV00123" gives
                // "123". Shorter ids are used whole.
                val tiket = if(salesId.length >= 3) salesId.takeLast(3) else salesId
                sb.append(makeCenter("ANTREAN: $tiket", paperSize) + "\n")
                sb.append(makeDivider(paperSize) + "\n")
                // Limiting the cashier text to the width minus one keeps the cut length in
                // makeRow's overflow branch from going below zero.
                sb.append(makeRow(dateTime, "Kasir: $kasir".take(getMaxChars(paperSize) - 1), paperSize) + "\n")
                sb.append(makeDivider(paperSize) + "\n")
                for (item in items) {
                    val subtotal = item.qty * item.price
                    // The full name is used here, and makeRow truncates it when it meets the
                    // subtotal.
                    val leftTxt = "${item.qty} ${item.product.name}"
                    sb.append(makeRow(leftTxt, subtotal.toInt().toString(), paperSize) + "\n")
                }
                sb.append(makeDivider(paperSize) + "\n")
                sb.append(makeRow("TOTAL", "Rp ${(total - (diskon ?: 0.0)).toInt()}", paperSize) + "\n")
                sb.append(makeCenter(footerText, paperSize) + "\n")
            }
            4 -> {
                sb.append(makeCenter(coName, paperSize) + "\n")
                sb.append(makeCenter(coAddr, paperSize) + "\n")
                sb.append(makeCenter(coCity, paperSize) + "\n")
                sb.append(makeDivider(paperSize) + "\n")
                // These label lines are written directly and are not fitted to the paper width.
                sb.append("ID Transaksi: $salesId\n")
                sb.append("Pelanggan   : $pelanggan\n")
                sb.append(makeDivider(paperSize) + "\n")
                for (item in items) {
                    val nama = if (item.product.name.length > getMaxChars(paperSize)) item.product.name.take(getMaxChars(paperSize)) else item.product.name
                    sb.append("$nama\n")
                    val subtotal = item.qty * item.price
                    // A null unit prints as "PCS".
                    val unit = item.product.unit ?: "PCS"
                    val leftLine = "${item.qty} $unit x ${item.price.toInt()}"
                    sb.append(makeRow(leftLine, subtotal.toInt().toString(), paperSize) + "\n")
                }
                sb.append(makeDivider(paperSize) + "\n")
                sb.append(makeRow("TOTAL BAYAR", "Rp ${(total - (diskon ?: 0.0)).toInt()}", paperSize) + "\n")
                sb.append(makeDivider(paperSize) + "\n")
                sb.append(makeCenter(footerText, paperSize) + "\n")
            }
            5 -> {
                sb.append(makeCenter("$coName (BENGKEL)", paperSize) + "\n")
                sb.append(makeCenter(coAddr, paperSize) + "\n")
                sb.append(makeDivider(paperSize) + "\n")
                sb.append("ID Trans: $salesId\n")
                sb.append("No. Pol : XX 1234\nMekanik : JOKO\n")
                sb.append(makeDivider(paperSize) + "\n")
                sb.append("[SPAREPART]\n")
                for (item in items) {
                    val nama = if (item.product.name.length > getMaxChars(paperSize)) item.product.name.take(getMaxChars(paperSize)) else item.product.name
                    sb.append("$nama\n")
                    val subtotal = item.qty * item.price
                    sb.append(makeRow("${item.qty} x ${item.price.toInt()}", subtotal.toInt().toString(), paperSize) + "\n")
                }
                sb.append(makeDivider(paperSize) + "\n")
                sb.append(makeRow("TOTAL", "Rp ${(total - (diskon ?: 0.0)).toInt()}", paperSize) + "\n")
                sb.append(makeDivider(paperSize) + "\n")
                sb.append(makeCenter(footerText, paperSize) + "\n")
            }
            else -> {
                // An unknown designId yields only this message, with no trailing newline.
                sb.append("Format tidak ditemukan")
            }
        }
        return sb.toString()
    }

    fun wrapTextCenter(text: String, paperSize: Int): String {
        val maxChars = getMaxChars(paperSize)
        // Splitting on single spaces means repeated spaces produce empty words, and each is still
        // counted with a separating space.
        val words = text.split(" ")
        val sb = StringBuilder()
        var currentLine = StringBuilder()

        for (word in words) {
            // The + 1 counts a separator even before the first word, so the current line closes
            // once the next word would pass maxChars. For example, at 32 columns a 28-char line
            // accepts a 3-char word (28 + 3 + 1 = 32) but not a 4-char one.
            if (currentLine.length + word.length + 1 <= maxChars) {
                if (currentLine.isNotEmpty()) currentLine.append(" ")
                currentLine.append(word)
            } else {
                if (currentLine.isNotEmpty()) sb.append(makeCenter(currentLine.toString(), paperSize)).append("\n")
                // A word longer than the width starts its own line, and makeCenter later cuts it
                // to the width.
                currentLine = StringBuilder(word)
            }
        }
        // The last partial line is flushed after the loop, and empty text gives an empty string.
        if (currentLine.isNotEmpty()) {
            sb.append(makeCenter(currentLine.toString(), paperSize)).append("\n")
        }
        return sb.toString()
    }
}
