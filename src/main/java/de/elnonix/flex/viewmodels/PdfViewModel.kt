/*
 * Holds the PDF screen's state as a single immutable State in a StateFlow and changes it only
 * through copy-updates. Three entry points put a PDF file on disk: downloading into a named file,
 * loading bytes and writing them to a temp file, or writing bytes the caller already holds. Each
 * first sets isLoading with the error cleared, then either stores the file or records the
 * exception with the file cleared. shareDocument turns a file into a content Uri through
 * FileProvider. resetDownloadState clears only the error and leaves the file and Uri in place.
 */
package de.elnonix.flex.viewmodels

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.error.ShareDocumentNotAvailableException
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.util.BuildConfigProvider
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PdfViewModel(
  private val buildConfigProvider: BuildConfigProvider,
  private val remoteRepository: RemoteMainAppRepository
) : ViewModel() {

  data class State(
    val isLoading: Boolean,
    val error: Exception?,
    val downloadedPdfFile: File?,
    val uriToShare: Uri?
  )

  /**
   * Starts idle: not loading, with no error, no file and no share Uri.
   */
  private val mutableState = MutableStateFlow(State(false, null, null, null))
  val state: StateFlow<State> = this.mutableState.asStateFlow()

  fun downloadPdf(filename: String, dataDir: File?, url: String) {
    this.viewModelScope.launch(Dispatchers.IO) {
      // Clearing the error here keeps a failure from an earlier call from showing while this call
      // runs.
      mutableState.update { it.copy(isLoading = true, error = null) }
      try {
        mutableState.update {
          val file = File(dataDir, filename)
          // Any existing file with this name is removed, so the download writes into a freshly
          // created empty file.
          if (file.exists()) {
            file.delete()
          }
          file.createNewFile()
          remoteRepository.downloadDocument(url, file)
          it.copy(isLoading = false, downloadedPdfFile = file)
        }
      } catch (error: Exception) {
        // The file is set to null on failure, so observers do not see an earlier file next to the
        // new error.
        mutableState.update { it.copy(error = error, isLoading = false, downloadedPdfFile = null) }
      }
    }
  }

  fun downloadPdfAsBytes(filename: String, dataDir: File?, url: String) {
    this.viewModelScope.launch(Dispatchers.IO) {
      mutableState.update { it.copy(isLoading = true, error = null) }
      try {
        mutableState.update {
          val pdf = remoteRepository.loadPdfAsBytes(url)
          // createTempFile inserts a generated part between filename and .pdf, so repeated calls
          // do not overwrite each other; a filename shorter than three characters makes it throw,
          // which ends in the catch.
          val file = File.createTempFile(filename, ".pdf", dataDir)
          FileOutputStream(file).use { stream -> stream.write(pdf) }
          it.copy(isLoading = false, downloadedPdfFile = file)
        }
      } catch (error: Exception) {
        mutableState.update { it.copy(error = error, isLoading = false, downloadedPdfFile = null) }
      }
    }
  }

  fun setPdfByteArray(pdf: ByteArray?, filename: String, dataDir: File?) {
    // Runs on the main dispatcher of viewModelScope, unlike the two download methods, which switch
    // to Dispatchers.IO.
    this.viewModelScope.launch {
      mutableState.update { it.copy(isLoading = true, error = null) }
      try {
        mutableState.update {
          val file = File.createTempFile(filename, ".pdf", dataDir)
          FileOutputStream(file).use { stream -> stream.write(pdf) }
          it.copy(isLoading = false, downloadedPdfFile = file)
        }
      } catch (error: Exception) {
        mutableState.update { it.copy(error = error, isLoading = false, downloadedPdfFile = null) }
      }
    }
  }

  fun resetDownloadState() {
    mutableState.update { it.copy(error = null) }
  }

  fun shareDocument(context: Context, file: File?, title: String) {
    this.viewModelScope.launch {
      mutableState.update { it.copy(isLoading = true, error = null) }
      try {
        mutableState.update {
          it.copy(
            isLoading = false,
            uriToShare = FileProvider.getUriForFile(context, buildConfigProvider.authority, file!!, title)
          )
        }
      } catch (error: Exception) {
        // Any failure, including a null file hitting !!, is reported as
        // ShareDocumentNotAvailableException instead of the original exception.
        mutableState.update { it.copy(error = ShareDocumentNotAvailableException, isLoading = false, uriToShare = null) }
      }
    }
  }
}
